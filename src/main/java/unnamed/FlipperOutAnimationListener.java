/*
 * Animation listener for a ViewFlipper's out-animation. When the animation ends, each child except
 * the one now shown has its click listener cleared.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

/**
 * The props that flipped out no longer takes taps.
 */
public class FlipperOutAnimationListener implements Animation.AnimationListener {
    public final ViewFlipper viewFlipper;

    public FlipperOutAnimationListener(ViewFlipper viewFlipper) {
        this.viewFlipper = viewFlipper;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View current = viewFlipper.getCurrentView();
        for (int i = 0; i < viewFlipper.getChildCount(); i++) {
            View child = viewFlipper.getChildAt(i);
            // The current view keeps the listener that FlipperInAnimationListener gave it as it
            // came in. Clearing only the others leaves the shown child as the one that reacts to
            // taps.
            if (child != current) {
                child.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
