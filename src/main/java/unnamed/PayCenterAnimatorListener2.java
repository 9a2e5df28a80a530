/*
 * When a pay-center animation ends, clears the fragment's animating flag and sets its state to 0
 * through MGPayCenterFragment's static setters, so the next animation sees an idle fragment.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public class PayCenterAnimatorListener2 extends AnimatorListenerAdapter {
    public final MGPayCenterFragment fragment;

    public PayCenterAnimatorListener2(MGPayCenterFragment mGPayCenterFragment) {
        this.fragment = mGPayCenterFragment;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        MGPayCenterFragment.setAnimating(this.fragment, false);
        MGPayCenterFragment.setState(this.fragment, 0);
    }
}
