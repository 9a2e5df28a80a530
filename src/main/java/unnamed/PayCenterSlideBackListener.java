package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

/**
 * The pay sheet has slid back from the coupon list to the payment page: the back arrow hides and
 * the title is the payment's again.
 */
public class PayCenterSlideBackListener extends AnimatorListenerAdapter {
    public final PayCenterFragment fragment;

    public PayCenterSlideBackListener(PayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        PayCenterFragment.setAnimating(fragment, false);
        PayCenterFragment.setPageIndex(fragment, 0);
        PayCenterFragment.getImgBack(fragment).setVisibility(View.GONE);
        PayCenterFragment.getTitleText(fragment).setText("游戏充值");
    }
}
