/*
 * Updates the nickname view when a request result arrives. On code 0 it logs the code and shows
 * the nickname captured at construction; any other code leaves the displayed name unchanged.
 */
package unnamed;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

public class UserDetailCallback extends ResultCallback5 {
    public final UserDetailInfoActivity activity;
    public final String nickname;

    public UserDetailCallback(UserDetailInfoActivity activity,  Object owner, String nickname) {
        super(owner);
        this.activity = activity;

        this.nickname = nickname;
    }

    @Override
    public void onResult(int code, String message, Object... objs) {

            if (code == 0) {
                Logger2.info(activity.logTag, "code = " + code);
                activity.nickNameView.setText(nickname);
            }

    }
}
