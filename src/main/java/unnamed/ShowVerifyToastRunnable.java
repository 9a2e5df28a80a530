/*
 * Shows the soft keyboard for the fragment's verification code input.
 */
package unnamed;

import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;

public class ShowVerifyToastRunnable implements Runnable {
    public final TradeVerifyFragment fragment;

    public ShowVerifyToastRunnable(TradeVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        UiUtils.showKeyboard(this.fragment.getContext(), this.fragment.verificationCodeInput);
    }
}
