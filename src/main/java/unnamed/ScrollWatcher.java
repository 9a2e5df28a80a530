/*
 * Gives the helper's view an over-scroll bounce through its touch events: a down press records the
 * start, a pull past an edge shifts the view by half the distance, and lifting animates it back
 * over 200 ms; touches returned false keep normal scrolling.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Over-scroll bounce: pulling past the top (or past the bottom, when the helper allows it)
 * stretches the view by half the pull, and letting go springs it back.
 */
public class ScrollWatcher implements View.OnTouchListener {
    public final BaseScrollHelper helper;
    private float startY;
    private boolean dragging;

    @SuppressLint("ClickableViewAccessibility")
    public ScrollWatcher(BaseScrollHelper helper) {
        this.helper = helper;
        // The constructor registers itself as the view's touch listener, replacing any earlier
        // one.
        helper.getView().setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - startY;
                // A positive dy pulls down at the top, and a negative dy pulls up when canScroll
                // allows it; for example, a 100 px pull moves the view 50 px.
                if ((dy > 0 && helper.isAtStart()) || (dy < 0 && helper.canScroll())) {
                    dragging = true;
                    v.setTranslationY(dy / 2);
                    return true;
                }
                // Once the pull leaves the edge, the view snaps back at once, without animation.
                if (dragging) {
                    dragging = false;
                    v.setTranslationY(0);
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    v.animate().translationY(0).setDuration(200).start();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
