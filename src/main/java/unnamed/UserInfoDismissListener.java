/*
 * Refreshes the user info on UserDetailInfoActivity whenever the dialog this listener is set on is
 * dismissed, whether by a button, by cancel or from code.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

public class UserInfoDismissListener implements DialogInterface.OnDismissListener {
    public final UserDetailInfoActivity activity;

    @SuppressWarnings("NullableProblems")
    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.updateUserInfo();
    }

    public UserInfoDismissListener(UserDetailInfoActivity activity) {
        this.activity = activity;
    }
}
