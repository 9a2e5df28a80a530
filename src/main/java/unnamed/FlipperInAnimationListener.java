/*
 * Animation listener for a ViewFlipper's in-animation. When the animation starts, the flipper's
 * current child gets a new PropsClickListener for the adapter, so the view sliding in is tappable
 * while it moves.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

/**
 * The props flipping in becomes the one a tap opens.
 */
public class FlipperInAnimationListener implements Animation.AnimationListener {
    public final TradeBannerAdapter adapter;
    public final ViewFlipper viewFlipper;

    public FlipperInAnimationListener(TradeBannerAdapter adapter, ViewFlipper viewFlipper) {
        this.adapter = adapter;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // getCurrentView returns null when the flipper has no children, so that case is skipped.
        View current = viewFlipper.getCurrentView();
        if (current != null) {
            current.setOnClickListener(new PropsClickListener(adapter));
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
