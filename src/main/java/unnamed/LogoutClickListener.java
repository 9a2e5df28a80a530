/*
 * Asks the user to confirm logging out. A LogoutConfirmListener2 built from this listener is
 * passed with the 确定 label, and null with 取消.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

/**
 * 退出登录
 */
public class LogoutClickListener implements View.OnClickListener {
    public final UserDetailInfoActivity activity;

    public LogoutClickListener(UserDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogBuilder3.create(activity, null, "确定退出账号？", "取消", null, "确定", new LogoutConfirmListener2(this)).show();
    }
}
