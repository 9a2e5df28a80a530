/*
 * Dialog button handler that only dismisses the clicked dialog, and keeps the MySelfFragment it
 * was created with in a field.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.MySelfFragment;

/**
 * 客服对话框的“确定”按钮：关闭对话框
 */
public class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final MySelfFragment fragment;

    public LogoutConfirmListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
