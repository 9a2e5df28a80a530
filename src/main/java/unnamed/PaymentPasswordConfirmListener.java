/*
 * Reads the password field on each click. Input that the validator rejects only shows a toast.
 * Otherwise a loading indicator stays up while the account API stores the password.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.SetPaymentPasswordActivity;

/**
 * 设置支付密码：6-16 位，校验通过后提交
 */
public class PaymentPasswordConfirmListener implements View.OnClickListener {
    public final SetPaymentPasswordActivity activity;

    public PaymentPasswordConfirmListener(SetPaymentPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String password = activity.passwordEdit.getText().toString();
        if (!InputValidator.isValidPassword(password)) {
            UiUtils.showToast(activity, "请输入6-16位支付密码");
            return;
        }
        UiUtils.showLoadingDefault(activity);
        // The reply goes to PayPasswordCallback2, which holds both this listener and the activity.
        ServiceLocator.get(AccountApi.class).setPaymentPassword(password, new PayPasswordCallback2(this, activity));
    }
}
