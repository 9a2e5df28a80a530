/*
 * Drives a ripple button's animation by copying each animated value into the view's progress field
 * and redrawing it.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.fenrelor.syb.widget.RippleButtonView;

public class RippleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final RippleButtonView view;

    public RippleAnimatorUpdateListener(RippleButtonView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, because any other type makes this cast throw.
        this.view.rippleProgress = (Float) valueAnimator.getAnimatedValue();
        this.view.invalidate();
    }
}
