package unnamed;

import com.fenrelor.syb.client.h5g.FloatView;

/**
 * Two seconds after the ball was shown or moved, an idle ball snaps back to the nearer edge (which
 * schedules its hide there).
 */
public class IconRestoreRunnable implements Runnable {
    public final FloatView floatView;

    public IconRestoreRunnable(FloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public void run() {
        if (!floatView.isTouching && !FloatView.isDragging(floatView)) {
            FloatView.adjustHorizontalPosition(floatView);
        }
    }
}
