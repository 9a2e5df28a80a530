/*
 * Validates the change-password form on click and then calls resetPassword with the original and
 * new passwords.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

public class ChangePasswordClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A mismatch between the new and confirm fields is checked first, so it is reported even
        // when the password format is also invalid.
        if (!activity.newPwdEdit.getText().toString().equals(activity.checkPwdEdit.getText().toString())) {
            Toast.makeText(activity, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // The format check applies only when activityType is 0. Other types go straight to
        // resetPassword.
        if (activity.activityType == 0) {
            if (!InputValidator.isValidPassword(activity.newPwdEdit.getText().toString())) {
                Toast.makeText(activity, "请输入6-16位新密码", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        activity.resetPassword(activity.originPwdEdit.getText().toString(), activity.newPwdEdit.getText().toString());
    }
}
