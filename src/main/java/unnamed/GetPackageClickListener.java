/*
 * Launches the dialog's game through DownloadManager2 when the dialog holds a bundle id, reporting
 * through a ResultCallback4 bound to the dialog's activity. With an empty bundle id it shows a
 * toast asking the user to open the app by hand instead.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.GetPackageDialog;

public class GetPackageClickListener implements View.OnClickListener {
    public final GetPackageDialog dialog;

    public GetPackageClickListener(GetPackageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils2.isEmpty(GetPackageDialog.getGameBundleId(this.dialog))) {
            UiUtils.showToast(this.dialog.getActivity(), "打开失败，请手动打开");
            return;
        }

        ServiceLocator.get(DownloadManager2.class).startGame(GetPackageDialog.getGameId(this.dialog), GetPackageDialog.getGameBundleId(this.dialog), new ResultCallback4(this, this.dialog.getActivity()));
    }
}
