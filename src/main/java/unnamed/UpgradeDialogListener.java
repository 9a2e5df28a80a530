/*
 * Handles the download confirmation for an app upgrade, and a false result does nothing. On true,
 * if the APK for info is not already downloaded, it starts the download through UpgradeService. It
 * then registers the fragment's upgrade listener with this object as source. In every true case it
 * shows an AppUpgradeDialog whose button listener depends on whether the APK already existed.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;
import com.fenrelor.syb.util.base.EventCenter;

public class UpgradeDialogListener implements DialogHelper.DownloadConfirmListener {
    public final UpgradeInfo info;
    public final MySelfFragment fragment;

    public UpgradeDialogListener(MySelfFragment fragment, UpgradeInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onResult(boolean hasDownloaded) {
        if (hasDownloaded) {
            boolean hasApk = fragment.hadDownloadApk(info);
            if (!hasApk) {
                UpgradeService upgradeService = ServiceLocator.getService(UpgradeService.class);
                // The existing notification is dismissed before downVersion starts the download.
                upgradeService.dismissNotification();
                upgradeService.downVersion(fragment.getActivity(), info);
                EventCenter.addHandlerWithSource(this, fragment.upgradeListener);
            }

            DialogInterface.OnClickListener listener =
                    hasApk ? new PatchClearDialogListener(this) :
                            new DownloadDialogClickListener(this);

            AppUpgradeDialog upgradeDialog = DialogBuilder3.newDialogFragment(info.getTitle(), info.getContent(), "", null, null, listener, hasApk);
            upgradeDialog.show(fragment.getActivity().getSupportFragmentManager(), null);
        }
    }
}
