package unnamed;

import android.content.Context;
import android.view.View;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;

/**
 * Mirrors upgrade download events onto the given dialog. Every callback returns at once unless
 * UpgradeService reports that notifications are shown.
 */
public class UpgradeEventListener implements IUpgradeEvent {

    public final AppUpgradeDialog dialog;

    public UpgradeService settings;

    public UpgradeEventListener(AppUpgradeDialog dialog) {
        this.dialog = dialog;
        // The service is looked up once here, so the listener keeps this instance for its whole
        // life.
        settings = ServiceLocator.getService(UpgradeService.class);
    }

    @Override
    public void onStart() {
        if (!settings.isShowNotification()) {
            return ;
        }

        // Both containers must exist before either is toggled. Toggling only one could leave
        // progress and failure shown together.
        if (AppUpgradeDialog.getProgressContainer(dialog) != null && AppUpgradeDialog.getFailedContainer(dialog) != null) {
            AppUpgradeDialog.getProgressContainer(dialog).setVisibility(View.VISIBLE);
            AppUpgradeDialog.getFailedContainer(dialog).setVisibility(View.GONE);
        }

        if (AppUpgradeDialog.getConfirmButton(dialog) != null) {
            // While downloading, the confirm button reads "hide" and the cancel button is removed.
            AppUpgradeDialog.getConfirmButton(dialog).setText("隐藏");
            AppUpgradeDialog.setDownloading(dialog, true);
        }

        if (AppUpgradeDialog.getCancelButton(dialog) != null) {
            AppUpgradeDialog.getCancelButton(dialog).setVisibility(View.GONE);
        }
    }

    @Override
    public void onSucc() {
        if (!settings.isShowNotification()) {
            return ;
        }

        if (AppUpgradeDialog.getProgressText(dialog) != null && AppUpgradeDialog.getProgressBar(dialog) != null) {
            // Forces a full bar on success, because the last progress callback may not have
            // reached the total.
            AppUpgradeDialog.getProgressBar(dialog).setMax(100);
            AppUpgradeDialog.getProgressBar(dialog).setProgress(100);
            AppUpgradeDialog.getProgressText(dialog).setText("100%");
        }

        dialog.dismiss();

        UiUtils.showToast((Context) ResourceUtil.getContextReference().get(), "下载完成");
    }

    @Override
    public void onUpgradeDownloadFailed(String message) {
        if (!settings.isShowNotification()) {
            return ;
        }

        if (AppUpgradeDialog.getProgressContainer(dialog) != null && AppUpgradeDialog.getFailedContainer(dialog) != null) {
            AppUpgradeDialog.getProgressContainer(dialog).setVisibility(View.INVISIBLE);
            AppUpgradeDialog.getFailedContainer(dialog).setVisibility(View.VISIBLE);
        }

        // The downloading flag is cleared even when the containers are missing, so the dialog
        // always leaves the downloading state.
        AppUpgradeDialog.setDownloading(dialog, false);
        UiUtils.showToast((Context) ResourceUtil.getContextReference().get(), "下载失败");
    }

    @Override
    public void onUpgradeProgress(long downloadedSize, long totalSize, String speed) {
        if (!settings.isShowNotification()) {
            return ;
        }

        if (AppUpgradeDialog.getProgressText(dialog) != null && AppUpgradeDialog.getProgressBar(dialog) != null) {
            // Sizes are cast to int, so byte counts above 2147483647 do not fit the bar's range.
            AppUpgradeDialog.getProgressBar(dialog).setMax((int)totalSize);
            AppUpgradeDialog.getProgressBar(dialog).setProgress((int) downloadedSize);
            // The label shows the speed string, not a percentage.
            AppUpgradeDialog.getProgressText(dialog).setText(speed);
        }
    }
}
