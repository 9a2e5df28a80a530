package unnamed;

import android.view.animation.Animation;

import com.fenrelor.syb.client.h5g.FloatView;

/**
 * While a side menu opens, the ball's pending edge-hide is called off so the menu stays usable.
 */
public class MenuScaleAnimationListener implements Animation.AnimationListener {
    public final FloatView floatView;

    public MenuScaleAnimationListener(FloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        FloatView.cancelPendingCallbacks(floatView);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
