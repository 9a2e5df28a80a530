package unnamed;

import android.view.animation.Animation;

import com.fenrelor.syb.client.h5g.FloatView;

/**
 * The float ball has come out from the screen edge: it counts as shown again.
 */
public class FloatViewShowListener implements Animation.AnimationListener {
    public final FloatView floatView;

    public FloatViewShowListener(FloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        floatView.isHidden = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
