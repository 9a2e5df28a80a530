/*
 * Handles the pay-password check for a PayCenterFragment. A true result submits the order with the
 * fragment's pay channel when one is set; false shows a wrong-password toast and reopens the
 * password dialog.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public class PayPasswordCallback extends ResponseCallback {
    public final PayCenterFragment fragment;

    public PayPasswordCallback(PayCenterFragment fragment, Fragment frag) {
        super(frag.getContext());
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objects) {
        UiUtils.dismissLoading();
        // objects[0] must be a Boolean; null or another type throws here, after the loading
        // indicator has already been dismissed.
        boolean validate = (Boolean) objects[0];
        if (validate) {
            if (PayCenterFragment.getPayInfo(fragment).getPayChannel() != null) {
                PayCenterFragment.doSubmitOrder(fragment, PayCenterFragment.getPayInfo(fragment).getPayChannel());
            }
        } else {
            // The toast call is wrapped so that any exception from it still lets the password
            // dialog reopen below.
            try {
                UiUtils.showToast(fragment.getActivity(), "支付密码错误，请重新输入");
            } catch (Exception e) {

            }
            PayCenterFragment.doShowPasswordDialog(fragment);
        }
    }
}
