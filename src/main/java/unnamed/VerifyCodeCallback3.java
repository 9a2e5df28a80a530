/*
 * Handles the answer of a trade step's code check: a nonzero code only toasts the error; zero
 * records the result on the fragment and ends its activity with it.
 */
package unnamed;

import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;

/**
 * The entered code was accepted: the screen closes and reports success (resultCode -123) as it
 * goes.
 */
public class VerifyCodeCallback3 extends ResultCallback5 {
    public final TradeVerifyFragment fragment;

    public VerifyCodeCallback3(TradeVerifyFragment fragment, Object owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        if (code != 0) {
            UiUtils.toastError(fragment.getActivity(), code, msg);
            return;
        }
        fragment.resultCode = -123;
        // A detached fragment has no activity; then the result stays only on the fragment.
        if (fragment.getActivity() != null) {
            fragment.getActivity().setResult(fragment.resultCode);
            fragment.getActivity().finish();
        }
    }
}
