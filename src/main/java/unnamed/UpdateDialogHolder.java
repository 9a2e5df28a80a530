package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.AboutFragment;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;

/**
 * About page: once storage is allowed, starts the update download if the package is not on disk
 * yet, and shows the upgrade dialog (install when the package is ready).
 */
public class UpdateDialogHolder implements DialogHelper.DownloadConfirmListener {
    public final AboutFragment fragment;
    public final UpgradeInfo updateInfo;

    public UpdateDialogHolder(AboutFragment fragment, UpgradeInfo updateInfo) {
        this.fragment = fragment;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onResult(boolean granted) {
        if (!granted) {
            return;
        }
        boolean hasApk = fragment.hadDownloadApk(updateInfo);
        if (!hasApk) {
            UpgradeService upgradeService = ServiceLocator.getService(UpgradeService.class);
            upgradeService.dismissNotification();
            upgradeService.downVersion(fragment.getActivity(), updateInfo);
            EventCenter.addHandlerWithSource(this, fragment.upgradeHandler);
        }
        // A package on disk is installed (after clearing the hot-fix patch); otherwise the dialog
        // follows the download.
        DialogInterface.OnClickListener listener = hasApk ? new PatchDialogConfirmListener(this) : null;
        AppUpgradeDialog upgradeDialog = DialogBuilder3.newDialogFragment(updateInfo.getTitle(), updateInfo.getContent(),
                "", null, null, listener, hasApk);
        upgradeDialog.show(fragment.getActivity().getSupportFragmentManager(), null);
    }
}
