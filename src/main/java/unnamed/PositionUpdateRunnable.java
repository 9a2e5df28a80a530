package unnamed;

import com.fenrelor.syb.client.h5g.FloatView;

/**
 * Moves the ball once it has been laid out (its layout params exist only then).
 */
public class PositionUpdateRunnable implements Runnable {
    public final FloatView floatView;
    public final int x;
    public final int y;

    public PositionUpdateRunnable(FloatView floatView, int x, int y) {
        this.floatView = floatView;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        FloatView.updateViewPosition(floatView, x, y);
    }
}
