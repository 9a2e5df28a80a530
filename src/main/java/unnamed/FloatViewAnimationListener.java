/*
 * Animation listener for the floating view. When the animation ends it replaces the float icon's
 * image with the right-side close drawable. The start and repeat callbacks do nothing, so only the
 * finished animation changes the icon.
 */
package unnamed;

import android.view.animation.Animation;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.h5g.FloatView;

public class FloatViewAnimationListener implements Animation.AnimationListener {

    private final FloatView floatView;

    public FloatViewAnimationListener(FloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        FloatView.getFloatIcon(floatView).setImageResource(R.drawable.tt_sdk_floatview_close_right);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
