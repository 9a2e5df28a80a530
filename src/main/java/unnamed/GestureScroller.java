/*
 * Turns touch drags and programmatic scrolls into vertical offsets reported to a ScrollListener.
 * Drags report the Y change since the previous event directly from onTouchEvent. startScroll and
 * the end of a gesture start or post work to a Scroller and to ScrollHandler, and
 * ScrollGestureListener and ScrollHandler reach this object's state through the static accessors.
 * A scroll session is bracketed by onStart from startScrolling and onFinished from finishScroll,
 * and the scrolling flag keeps either from firing twice in a row.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class GestureScroller {

    /**
     * stateIdle and stateFling are the message codes posted to the handler; sendTick removes both
     * codes before posting one.
     */
    public final int stateIdle = 0;

    public final int stateFling = 1;

    /**
     * Set to 0 by startScroll and written by the helper classes through setOffset.
     */
    public int offset;
    public boolean scrolling;
    /**
     * Y of the last touch event that produced a reported drag; drag deltas are measured from it.
     */
    public float lastY;
    public Context context;
    public Scroller scroller;
    public ScrollListener listener;
    public GestureDetector gestureDetector;
    public GestureDetector.SimpleOnGestureListener gestureListener = new ScrollGestureListener(this);
    /**
     * Built with this instance, so each message it handles belongs to this scroller.
     */
    public Handler handler = new ScrollHandler(this);


    public GestureScroller(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        // With long press off, a finger held still produces no long-press callback from the
        // detector.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    public interface ScrollListener {

        void onStart();

        void onScroll(int offset);

        void onReset();

        void onFinished();
    }

    // Accessors used by ScrollGestureListener and ScrollHandler.
    public static int getOffset(GestureScroller host) {
        return host.offset;
    }

    public static Scroller getScroller(GestureScroller host) {
        return host.scroller;
    }

    public static ScrollListener getListener(GestureScroller host) {
        return host.listener;
    }

    public static Handler getHandler(GestureScroller host) {
        return host.handler;
    }

    public static void notifyScrollEnd(GestureScroller host) {
        host.onScrollEnd();
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static int setOffset(GestureScroller host, int offset) {
        host.offset = offset;
        return offset;
    }

    public static void postTick(GestureScroller host, int state) {
        host.sendTick(state);
    }

    /**
     * Called when a touch ends without the detector consuming it: resets the listener, then posts
     * a stateFling message.
     */
    public final void onScrollEnd() {
        listener.onReset();
        sendTick(stateFling);
    }

    public final void sendTick(int state) {
        // Clearing both codes first leaves at most one of these messages queued at a time.
        cancelMessages();
        handler.sendEmptyMessage(state);
    }

    public final void cancelMessages() {
        handler.removeMessages(stateIdle);
        handler.removeMessages(stateFling);
    }

    public final void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            listener.onStart();
        }
    }

    public void stop() {
        // Stops the Scroller where it is, but leaves the scrolling flag set and sends no
        // onFinished.
        scroller.forceFinished(true);
    }

    public void setInterpolator(Interpolator inter) {
        // A Scroller's interpolator is fixed when it is built, so a new Scroller is made. Any
        // running scroll is stopped, and offset is left as it was.
        scroller.forceFinished(true);
        scroller = new Scroller(context, inter);
    }

    public void finishScroll() {
        if (scrolling) {
            listener.onFinished();
            scrolling = false;
        }
    }

    public void startScroll(int dy, int duration) {
        scroller.forceFinished(true);
        // Offset restarts at 0 to match the Scroller's start Y of 0.
        offset = 0;
        // A duration of 0 becomes 400 ms; for example, startScroll(300, 0) runs 300 px over 400
        // ms.
        scroller.startScroll(0, 0, 0, dy, duration != 0 ? duration : 400);
        sendTick(stateIdle);
        startScrolling();
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running scroll and drops queued messages, so the finger
                // takes over at once.
                lastY = event.getY();
                scroller.forceFinished(true);
                cancelMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                // The change is truncated to int, and lastY moves only when a whole pixel is
                // reported, so small moves add up. For example, from lastY 100, a move to 100.4
                // reports nothing; a move to 101.2 reports 1 and sets lastY to 101.2.
                int offset = (int) (event.getY() - lastY);
                if (offset != 0) {
                    startScrolling();
                    listener.onScroll(offset);
                    lastY = event.getY();
                }
                break;
            default:
                break;
        }

        // Every event also reaches the gesture detector. An ACTION_UP that the detector doesn't
        // consume ends the scroll through onScrollEnd.
        boolean ret = gestureDetector.onTouchEvent(event);
        if (!ret) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onScrollEnd();
            }
        }
        // Always returning true keeps the later events of the gesture coming to this handler.
        return true;
    }
}
