/*
 * Edit-completion callback for the pay center: when input finishes, it logs the event and passes
 * the entered text to the fragment's pay-password verification.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public class PayCenterEditListener implements FeedbackCallback {
    public final PayCenterFragment fragment;

    public PayCenterEditListener(PayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEditCompleted(String tag, String text) {
        Logger2.log("PayCenterFragment", "onEditCompleted: ");
        PayCenterFragment.doVerifyPayPassword(fragment, text);
    }
}
