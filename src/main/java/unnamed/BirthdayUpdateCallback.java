/*
 * Handles the server's answer to a birthday change. Code 0 writes the chosen date into the
 * activity's birthday view; any other code shows an error toast with the code and message.
 */
package unnamed;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

/**
 * 修改生日的结果：失败时提示，成功时保留已显示的日期
 */
public class BirthdayUpdateCallback extends ResultCallback5 {
    public final BirthdayDateSetListener listener;
    public final UserDetailInfoActivity activity;
    public final String birthday;

    public BirthdayUpdateCallback(BirthdayDateSetListener listener, UserDetailInfoActivity activity, String birthday) {
        super(activity);
        this.listener = listener;
        this.activity = activity;
        this.birthday = birthday;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        // The view changes only after success, so a failed change leaves the old date shown.
        if (code == 0) {
            activity.birthdayView.setText(birthday);
        } else {
            UiUtils.toastError(activity, code, msg);
        }
    }
}
