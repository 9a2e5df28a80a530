/*
 * Handles the click that starts password recovery from ChangePasswordActivity. It picks the route
 * from the activity's activityType and asks the user to bind a phone number first when the account
 * has none.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;
import com.fenrelor.syb.util.NavigationUtil;

public class ChangePasswordClickListener2 implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener2(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int type = activity.activityType;
        // Type 0 leads to toForgetPassword and type 1 to toForgetPaymentPassword. Any other value
        // makes the click do nothing.
        if (type != 0) {
            if (type == 1) {
                AccountApi accountApi = ServiceLocator.getService(AccountApi.class);
                // The phone is read from the account's auth info at click time, so binding a phone
                // between clicks changes the outcome. With no phone, the dialog's bind button gets
                // a BindPhoneClickListener4 built with this listener.
                if(StringUtils2.isEmpty(accountApi.getAuthInfo().getPhone())) {
                    // 未绑定手机号
                    DialogBuilder3
                            .createConfirmDialog(activity, null, "需要绑定手机才可以找回密码", "暂不绑定", null, "绑定手机", new BindPhoneClickListener4(this))
                            .show();
                } else {
                    // 进行手机号找回密码流程(跳转前提是手机号存在)
                    NavigationUtil.getInstance().toForgetPaymentPassword(activity);
                }
            }
        } else {
            // 判断手机号的状态
            AccountApi accountApi = ServiceLocator.getService(AccountApi.class);
            if (StringUtils2.isEmpty(accountApi.getAuthInfo().getPhone())) {
                // 未绑定手机号
                DialogBuilder3
                        .createConfirmDialog(activity, null, "需要绑定手机才可以找回密码", "暂不绑定", null, "绑定手机", new BindPhoneClickListener4(this))
                        .show();
            } else {
                // 进行手机号找回密码流程(跳转前提是手机号存在)
                NavigationUtil.getInstance().toForgetPassword(activity, true);
            }
        }
    }
}
