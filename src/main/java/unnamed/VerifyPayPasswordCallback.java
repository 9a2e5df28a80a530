package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

/**
 * The pay password check of the cat-food pay sheet: a right password submits the order with the
 * chosen channel; a wrong one asks again.
 */
public class VerifyPayPasswordCallback extends ResponseCallback {
    public final MGPayCenterFragment fragment;

    public VerifyPayPasswordCallback(MGPayCenterFragment fragment, Fragment frag) {
        super(frag.getContext());
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objects) {
        UiUtils.dismissLoading();
        boolean valid = objects.length > 0 && Boolean.TRUE.equals(objects[0]);
        if (valid) {
            String channel = MGPayCenterFragment.getPayInfo(fragment).getPayChannel();
            if (channel != null) {
                fragment.submitOrder(channel);
            }
        } else {
            UiUtils.showToast(fragment.getActivity(), "支付密码错误，请重新输入");
            fragment.showPasswordDialog();
        }
    }
}
