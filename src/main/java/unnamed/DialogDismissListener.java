/*
 * Dialog button listener with no state that dismisses the dialog it is attached to, so the single
 * INSTANCE can be shared by any number of dialogs.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 弹窗按钮监听器：点击后关闭弹窗
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    /**
     * 关闭弹窗
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
