/*
 * Confirm-click handler for the verify-code dialog. If the trimmed input is empty, it shows a
 * prompt toast and leaves the dialog open. Otherwise it passes the code and the inner dialog to
 * the dialog's confirmListener. With no listener it just dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.fenrelor.syb.widget.dialog.VerifyCodeCheckDialog;

public class VerifyCodeClickListener implements View.OnClickListener {

    public final VerifyCodeCheckDialog dialog;

    public final EditText input;

    public VerifyCodeClickListener(VerifyCodeCheckDialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // The trim runs first, so leading and trailing spaces never reach the listener.
        String str = input.getText().toString().trim();
        if (StringUtils2.isEmpty(str)) {
            UiUtils.showToast(dialog.getContext(), "请输入验证码");
        } else if (dialog.confirmListener != null) {
            // When a listener is set, this handler does not dismiss the dialog itself; that is
            // left to the listener.
            dialog.confirmListener.onConfirm(dialog.getDialog(), str);
        } else {
            dialog.dismiss();
        }
    }
}
