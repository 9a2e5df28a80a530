/*
 * Response handler for setting a pay password. Both outcomes first dismiss the loading indicator.
 * Success shows a confirmation toast and finishes the owner's activity; a special code shows the
 * error and leaves the screen open.
 */
package unnamed;

import android.content.Context;

public class PayPasswordCallback2 extends ResponseCallback {
    public final PaymentPasswordConfirmListener owner;

    public PayPasswordCallback2(PaymentPasswordConfirmListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSpecial(int code, String msg, Object... param) {
        UiUtils.dismissLoading();
        UiUtils.toastError(owner.activity, code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... param) {
        UiUtils.dismissLoading();
        UiUtils.showToast(owner.activity, "设置支付密码成功");
        owner.activity.finish();
    }


    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }
}
