/*
 * Dialog button handler that only closes its dialog; it ignores which button was pressed and does
 * not use the held callback.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * “知道了”：关闭注册提示对话框
 */
public class AcknowledgeListener implements DialogInterface.OnClickListener {
    public final RegisterResultCallback callback;

    public AcknowledgeListener(RegisterResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
