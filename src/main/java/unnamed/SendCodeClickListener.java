package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.VerifyCodeCheckDialog;

/**
 * "Get code" button of the verify code dialog: asks for another code for the bound phone.
 */
public class SendCodeClickListener implements View.OnClickListener {
    public final VerifyCodeCheckDialog dialog;
    public final String phone;

    public SendCodeClickListener(VerifyCodeCheckDialog dialog, String phone) {
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        dialog.sendVerifyCode(phone, dialog.sessionToken);
    }
}
