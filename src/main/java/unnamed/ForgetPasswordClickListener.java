/*
 * Handles the two buttons of the password reset activity, reading and writing its fields directly.
 * Confirm checks the new password with InputValidator before it calls resetPassword with the
 * account, the new password and the code. The code button marks the activity ready, refreshes its
 * confirm button and then requests a code for the account.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.ForgetPasswordActivity;

public class ForgetPasswordClickListener implements View.OnClickListener {

    private final ForgetPasswordActivity activity;

    public ForgetPasswordClickListener(ForgetPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                if (!InputValidator.isValidPassword(activity.newPwdEdit.getText().toString())) {
                    Toast.makeText(activity, "请输入6-16位密码", Toast.LENGTH_SHORT).show();
                } else {
                    activity.resetPassword(activity.accountEdit.getText().toString(), activity.newPwdEdit.getText().toString(), activity.codeEdit.getText().toString());
                }
                break;
            // This id comes from com.fenrelor.ttwj.R, not the imported R.
            case com.fenrelor.ttwj.R.id.get_verificationcode_btn:
                // The empty-account check applies only when activityType is 0. For any other type
                // a code is requested even when the account field is empty.
                if ((activity.activityType == 0) && StringUtils2.isEmpty(activity.accountEdit.getText().toString())) {
                    Toast.makeText(activity, "请先输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    activity.ready = true;
                    activity.updateConfirmBtnState();
                    activity.requestVerifyCode(activity.accountEdit.getText().toString());
                }
                break;
        }
    }
}
