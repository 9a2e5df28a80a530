package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Tracks the speed of a drag on the float ball, to tell a fling toward an edge from a release.
 */
public class VelocityHelper {
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    public VelocityTracker tracker;

    public VelocityHelper(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void addMovement(MotionEvent event) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
    }

    /**
     * Ends the gesture: the speeds are computed (pixels per second) for the getters.
     */
    public void clear() {
        if (tracker != null) {
            tracker.computeCurrentVelocity(1000, maxFlingVelocity);
        }
    }

    public float getVelocityX() {
        return tracker == null ? 0 : tracker.getXVelocity();
    }

    public float getVelocityY() {
        return tracker == null ? 0 : tracker.getYVelocity();
    }

    public void recycle() {
        if (tracker != null) {
            tracker.recycle();
            tracker = null;
        }
    }

    public int getMinFlingVelocity() {
        return minFlingVelocity;
    }
}
