/*
 * A dialog click listener that stores the two password entries given at construction. On a press,
 * it passes them to the activity's payment password reset.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

/**
 * <p>
 * 类说明：密码修改
 */
public class ChangePasswordConfirmListener implements DialogInterface.OnClickListener {

    public final ChangePasswordActivity activity;
    public final String password;
    public final String confirmation;

    public ChangePasswordConfirmListener(ChangePasswordActivity activity, String password, String confirmation) {
        this.activity = activity;
        this.password = password;
        this.confirmation = confirmation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button this listener is attached to triggers the
        // reset.
        activity.resetPaymentPassword(password, confirmation);
    }
}
