/*
 * Handles clicks on an upgrade dialog's cancel and confirm buttons, after debouncing in the parent
 * class. Cancel calls the dialog's cancel listener and dismisses the dialog. Confirm calls the
 * confirm listener at most once per instance. It then reads the dialog's forceUpdate,
 * downloadFinished and updateUrl fields to decide whether to stop, dismiss, or swap the content
 * for a progress view with a relabelled button.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;

public class UpgradeDialogClickListener extends DebouncedClickListener {
    /**
     * 用来限制确认回调执行次数
     */
    public boolean confirmPending = true;
    public final AppUpgradeDialog dialog;

    public UpgradeDialogClickListener(AppUpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        switch (v.getId()) {
            case R.id.cancel: { // 点击取消
                if (dialog.cancelClickListener != null) {
                    dialog.cancelClickListener.onClick(dialog.getDialog(), 0);
                }

                dialog.dismiss();

                break;
            }
            case R.id.confirm: { // 点击确认
                // The flag is cleared before the listener runs, so later confirm taps on this
                // instance, including taps on the relabelled button, never call it again.
                if (dialog.confirmClickListener != null && confirmPending) {
                    confirmPending = false;
                    dialog.confirmClickListener.onClick(dialog.getDialog(), 0);
                }

                // When the update is forced or the APK for the current upgrade info is already
                // downloaded, and a handler exists, the dialog is marked finished and the
                // handler's success callback runs.
                if (dialog.forceUpdate || dialog.hadDownloadApk(ServiceLocator.get(UpgradeService.class).getUpgradeInfo())) {
                    if (dialog.upgradeEventHandler != null) {
                        dialog.downloadFinished = true;
                        dialog.upgradeEventHandler.onSucc();
                    }
                }
                // A finished dialog with no update URL stays open, while one with a URL is
                // dismissed on the next check.
                if (dialog.downloadFinished && dialog.updateUrl == null) {
                    return;
                }
                if (dialog.downloadFinished) {
                    dialog.dismiss();
                    return;
                }
                // On the first tap that gets this far, the content is swapped for the percent
                // container. The button is relabelled to 隐藏 and, when the confirm view exists,
                // downloadFinished is set, so the next tap takes the dismiss branch above.
                if (dialog.percentContainer != null && dialog.contentView != null) {
                    dialog.percentContainer.setVisibility(View.VISIBLE);
                    dialog.contentView.setVisibility(View.GONE);
                }
                if (dialog.confirmView != null) {
                    dialog.confirmView.setText("隐藏");
                    dialog.downloadFinished = true;
                }
                if (dialog.cancelView != null) {
                    dialog.cancelView.setVisibility(View.GONE);
                }
                // With no update URL the confirm button is hidden as well; a tap on it would only
                // reach the early return above.
                if (dialog.updateUrl == null && dialog.confirmView != null) {
                    dialog.confirmView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
