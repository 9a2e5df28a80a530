/*
 * Mirrors upgrade download events onto an AppUpgradeDialog. A start switches to the progress view,
 * relabels the confirm button and hides cancel. Progress fills the bar and shows the speed text,
 * success completes the bar, dismisses and toasts, and failure shows the failure view and toasts.
 * Every handler returns immediately when the UpgradeService, looked up once in the constructor,
 * reports notifications off.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;

public class UpgradeEventListener implements IUpgradeEvent {

    public final AppUpgradeDialog dialog;

    public UpgradeService settings;

    public UpgradeEventListener(AppUpgradeDialog dialog) {
        this.dialog = dialog;
        settings = ServiceLocator.getService(UpgradeService.class);
    }

    @Override
    public void onStart() {
        if (!settings.isShowNotification()) {
            return ;
        }

        // Both containers must exist before either one's visibility changes.
        if (dialog.percentContainer != null && dialog.failedContainer != null) {
            dialog.percentContainer.setVisibility(View.VISIBLE);
            dialog.failedContainer.setVisibility(View.GONE);
        }

        if (dialog.confirmView != null) {
            dialog.confirmView.setText("隐藏");
            // downloading is set only when confirmView exists; without it the flag stays as it
            // was.
            dialog.downloading = true;
        }

        if (dialog.cancelView != null) {
            dialog.cancelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSucc() {
        if (!settings.isShowNotification()) {
            return ;
        }

        if (dialog.percentText != null && dialog.progressBar != null) {
            // The bar is forced to 100 of 100, replacing whatever maximum the progress calls set.
            dialog.progressBar.setMax(100);
            dialog.progressBar.setProgress(100);
            dialog.percentText.setText("100%");
        }

        // The dialog is dismissed whether or not the progress views exist.
        dialog.dismiss();

        UiUtils.showToast((Context) ResourceUtil.getContextReference().get(), "下载完成");
    }

    @Override
    public void onUpgradeDownloadFailed(String message) {
        if (!settings.isShowNotification()) {
            return ;
        }

        if (dialog.percentContainer != null && dialog.failedContainer != null) {
            // INVISIBLE keeps the progress area's space in the layout while the failure view
            // shows.
            dialog.percentContainer.setVisibility(View.INVISIBLE);
            dialog.failedContainer.setVisibility(View.VISIBLE);
        }

        // Unlike onStart, failure clears downloading whether or not any view exists.
        dialog.downloading = false;
        UiUtils.showToast((Context) ResourceUtil.getContextReference().get(), "下载失败");
    }

    @Override
    public void onUpgradeProgress(long downloadedSize, long totalSize, String speed) {
        if (!settings.isShowNotification()) {
            return ;
        }

        if (dialog.percentText != null && dialog.progressBar != null) {
            // The long sizes are narrowed to int for the bar, and the text shows the speed string
            // rather than a percentage.
            dialog.progressBar.setMax((int)totalSize);
            dialog.progressBar.setProgress((int) downloadedSize);
            dialog.percentText.setText(speed);
        }
    }
}
