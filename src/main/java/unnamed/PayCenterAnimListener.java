/*
 * When the pay-center transition animation ends, clears the fragment's animating flag, sets its
 * page index to 1, shows the back image and sets the coupon-selection title, all through the
 * fragment's static accessors.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public class PayCenterAnimListener extends AnimatorListenerAdapter {
    public final PayCenterFragment fragment;

    public PayCenterAnimListener(PayCenterFragment payCenterFragment) {
        fragment = payCenterFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        PayCenterFragment.setAnimating(fragment, false);
        PayCenterFragment.setPageIndex(fragment, 1);
        PayCenterFragment.getImgBack(fragment).setVisibility(View.VISIBLE);
        PayCenterFragment.getTitleText(fragment).setText("选择优惠券");
    }
}
