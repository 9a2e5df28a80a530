/*
 * Routes clicks on the phone-binding screen by view id. The confirm button submits the entered
 * phone and code to the activity, the get-code button asks it to send a verification code, and any
 * other id is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

public class BindPhoneClickListener3 implements View.OnClickListener {
    public final BindUserPhoneActivity activity;

    public BindPhoneClickListener3(BindUserPhoneActivity bindUserPhoneActivity) {
        this.activity = bindUserPhoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                this.activity.bindPhone(this.activity.phoneEdit.getText().toString(), this.activity.codeEdit.getText().toString());
                return;
            // An empty phone field stops here with a toast asking for the phone number first, so
            // no code request is sent.
            case com.fenrelor.ttwj.R.id.get_verificationcode_btn:
                if (StringUtils2.isEmpty(this.activity.phoneEdit.getText().toString())) {
                    Toast.makeText(this.activity, "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The sent flag and the confirm button refresh are set before the request is
                // issued.
                this.activity.codeSent = true;
                this.activity.updateConfirmBtnState();
                this.activity.requestVerifyCode(this.activity.phoneEdit.getText().toString());
                return;
            default:
                return;
        }
    }
}
