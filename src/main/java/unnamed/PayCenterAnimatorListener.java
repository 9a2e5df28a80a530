/*
 * When the animation ends, runs the base adapter's end handling first. It then clears the
 * fragment's animating flag and sets the fragment's state to 1 through the fragment's static
 * setters.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public class PayCenterAnimatorListener extends AnimatorListenerAdapter {

    public final MGPayCenterFragment fragment;

    public PayCenterAnimatorListener(MGPayCenterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        MGPayCenterFragment.setAnimating(fragment, false);
        MGPayCenterFragment.setState(fragment, 1);
    }
}
