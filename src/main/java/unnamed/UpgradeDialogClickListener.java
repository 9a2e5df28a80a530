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
                // The cancel listener gets which = 0, and the dialog is dismissed whether or not a
                // listener is set.
                if (AppUpgradeDialog.getCancelClickListener(dialog) != null) {
                    AppUpgradeDialog.getCancelClickListener(dialog).onClick(dialog.getDialog(), 0);
                }

                dialog.dismiss();

                break;
            }
            case R.id.confirm: { // 点击确认
                if (AppUpgradeDialog.getConfirmClickListener(dialog) != null && confirmPending) {
                    confirmPending = false;
                    AppUpgradeDialog.getConfirmClickListener(dialog).onClick(dialog.getDialog(), 0);
                }

                // A forced update or an already downloaded apk marks the download finished before
                // the checks below, but only when an event handler is set.
                if (AppUpgradeDialog.isForceUpdate(dialog) || AppUpgradeDialog.checkDownloadedApk(dialog, ServiceLocator.get(UpgradeService.class).getUpgradeInfo())) {
                    if (AppUpgradeDialog.getUpgradeEventHandler(dialog) != null) {
                        AppUpgradeDialog.setDownloadFinished(dialog,true);
                        AppUpgradeDialog.getUpgradeEventHandler(dialog).onSucc();
                    }
                }
                // Finished with no update URL returns with the dialog still shown.
                if (AppUpgradeDialog.isDownloadFinished(dialog) && AppUpgradeDialog.getUpdateUrl(dialog) == null) {
                    return;
                }
                if (AppUpgradeDialog.isDownloadFinished(dialog)) {
                    dialog.dismiss();
                    return;
                }
                // Otherwise the dialog switches to the progress view and hides the cancel button.
                if (AppUpgradeDialog.getPercentContainer(dialog) != null && AppUpgradeDialog.getContentView(dialog) != null) {
                    AppUpgradeDialog.getPercentContainer(dialog).setVisibility(View.VISIBLE);
                    AppUpgradeDialog.getContentView(dialog).setVisibility(View.GONE);
                }
                if (AppUpgradeDialog.getConfirmView(dialog) != null) {
                    AppUpgradeDialog.getConfirmView(dialog).setText("隐藏");
                    // Marking it finished here makes the next confirm click dismiss the dialog at
                    // the check above.
                    AppUpgradeDialog.setDownloadFinished(dialog,true);
                }
                if (AppUpgradeDialog.getCancelView(dialog) != null) {
                    AppUpgradeDialog.getCancelView(dialog).setVisibility(View.GONE);
                }
                // Without an update URL the confirm button is hidden as well.
                if (AppUpgradeDialog.getUpdateUrl(dialog) == null && AppUpgradeDialog.getConfirmView(dialog) != null) {
                    AppUpgradeDialog.getConfirmView(dialog).setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
