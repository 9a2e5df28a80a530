/*
 * Moves the float ball with an android.widget.Scroller on a main-thread Handler. startScroll
 * restarts the scroller from the origin and posts this runnable. Each run then advances the
 * scroller, reports the previous and current offsets to the listener and posts itself again. When
 * the scroll is finished, onScrollEnd is sent instead and no further run is posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Scroller;

import com.fenrelor.syb.app.App;

/**
 * Moves the float ball by a distance over a duration, one frame at a time, reporting each step
 * and the end to the ball.
 */
public class FloatScroller implements Runnable {
    public final FloatBallListener listener;
    public final Scroller scroller;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int lastX;
    public int lastY;

    public FloatScroller(FloatBallListener listener) {
        this.listener = listener;
        this.scroller = new Scroller(App.getInstance());
    }

    public boolean isFinished() {
        return scroller.isFinished();
    }

    public void startScroll(int dx, int dy, int duration) {
        // Removing pending posts first stops a restarted scroll from running two frame loops at
        // once.
        handler.removeCallbacks(this);
        // Offsets are relative to 0,0, and the listener moves the ball by the difference between
        // two offsets. For example, going from 10 to 25 moves it 15.
        lastX = 0;
        lastY = 0;
        scroller.startScroll(0, 0, dx, dy, duration);
        handler.post(this);
    }

    @Override
    public void run() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            listener.onScrollUpdate(lastX, lastY, x, y);
            lastX = x;
            lastY = y;
            // 16 ms is about one frame at 60 Hz.
            handler.postDelayed(this, 16);
        } else {
            listener.onScrollEnd();
        }
    }
}
