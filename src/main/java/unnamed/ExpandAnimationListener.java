/*
 * Animation listener for ExpandTextView. When the animation ends, it removes the animation from
 * the view. It then reads the view's collapsed state and reports it to the view's state listener
 * through two callbacks.
 */
package unnamed;

import android.view.animation.Animation;

import com.fenrelor.syb.widget.ExpandTextView;

/**
 * End of the expand/collapse animation of ExpandTextView: the listener is told the new state.
 */
public class ExpandAnimationListener implements Animation.AnimationListener {
    public final ExpandTextView view;

    public ExpandAnimationListener(ExpandTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing first detaches the finished animation from the view before the state is read
        // and reported.
        view.clearAnimation();
        ExpandTextView.ExpandStateListener listener = ExpandTextView.getExpandListener(view);
        if (listener != null) {
            // The state is read once, so both callbacks get the same value.
            boolean collapsed = ExpandTextView.isCollapsed(view);
            listener.onStateChanged(view, collapsed);
            listener.onCollapseChanged(collapsed);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
