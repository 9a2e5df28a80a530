/*
 * onTouch sends MOVE events to handleMove, which turns a drag at an edge into an offset on the
 * view, and UP/CANCEL to handleRelease, which animates the offset back to zero. The fields
 * currentState, lastTouchPos and hasLastTouch carry the gesture from one event to the next.
 * changeState and notifyUpdate are the only places the listeners are called. The subclass supplies
 * touchPos, getOffset and setOffset for its axis, and edgeHelper supplies the view and whether it
 * sits at either edge.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Bounce over-scroll effect: when the view is at an edge and the finger keeps dragging, the view
 * itself is moved (by a fraction of the drag); on release it animates back. Listeners are told of
 * state changes and of each offset. Subclasses give the axis.
 */
public abstract class OverScrollDecoratorBase implements OverScrollView, View.OnTouchListener {
    /**
     * A forward drag (away from rest) is divided by 3, so 30 px of finger moves the view 10 px.
     * Dragging back divides by 1, so the view follows the finger.
     */
    public static final float DEFAULT_TOUCH_DRAG_RATIO_FWD = 3f;
    public static final float DEFAULT_TOUCH_DRAG_RATIO_BCK = 1f;
    /**
     * Bounds for the bounce-back duration computed in handleRelease.
     */
    public static final int MAX_BOUNCE_BACK_DURATION_MS = 800;
    public static final int MIN_BOUNCE_BACK_DURATION_MS = 200;

    public final ScrollEdgeHelper edgeHelper;
    public final float touchDragRatioFwd;
    public final float touchDragRatioBck;
    public OverScrollListener stateListener;
    public OverScrollUpdateListener updateListener;
    public int currentState = STATE_IDLE;
    public float lastTouchPos;
    /**
     * Cleared on UP/CANCEL. DOWN is not handled, so the first MOVE of a gesture only sets
     * lastTouchPos and produces no delta.
     */
    public boolean hasLastTouch;
    public ValueAnimator bounceBackAnimator;

    public OverScrollDecoratorBase(ScrollEdgeHelper edgeHelper, float touchDragRatioFwd, float touchDragRatioBck) {
        this.edgeHelper = edgeHelper;
        this.touchDragRatioFwd = touchDragRatioFwd;
        this.touchDragRatioBck = touchDragRatioBck;
        // Runs from the base constructor, before any subclass fields are set, so attach relies on
        // edgeHelper alone.
        attach();
    }

    /** Position of the event along the axis. */
    protected abstract float touchPos(MotionEvent event);

    /** Current offset of the view along the axis. */
    protected abstract float getOffset(View view);

    protected abstract void setOffset(View view, float offset);

    public void attach() {
        getView().setOnTouchListener(this);
        // Turns off the platform's own edge effect while this one is attached. detach sets ALWAYS,
        // not whatever mode the view had before.
        getView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void detach() {
        if (bounceBackAnimator != null) {
            bounceBackAnimator.cancel();
        }
        getView().setOnTouchListener(null);
        getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    @Override
    public View getView() {
        return edgeHelper.getView();
    }

    @Override
    public int getCurrentState() {
        return currentState;
    }

    @Override
    public void setOverScrollListener(OverScrollListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void setOverScrollUpdateListener(OverScrollUpdateListener listener) {
        this.updateListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                return handleMove(v, event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hasLastTouch = false;
                return handleRelease(v);
            default:
                // Other actions such as DOWN are consumed only while bouncing back, so a new touch
                // cannot scroll the view under the animation.
                return currentState == STATE_BOUNCE_BACK;
        }
    }

    private boolean handleMove(View v, MotionEvent event) {
        float pos = touchPos(event);
        if (!hasLastTouch) {
            hasLastTouch = true;
            lastTouchPos = pos;
            // The first move of a gesture is consumed only if an over-scroll is already in
            // progress.
            return currentState != STATE_IDLE;
        }
        float delta = pos - lastTouchPos;
        lastTouchPos = pos;
        if (currentState == STATE_BOUNCE_BACK) {
            // Moves during bounce-back still update lastTouchPos but change nothing else.
            return true;
        }
        if (currentState == STATE_IDLE) {
            // A positive delta at the start edge, or a negative one at the end edge, begins an
            // over-scroll. Any other move is left to the view.
            if (delta > 0 && edgeHelper.isAtStart()) {
                changeState(STATE_DRAG_START_SIDE);
            } else if (delta < 0 && edgeHelper.isAtEnd()) {
                changeState(STATE_DRAG_END_SIDE);
            } else {
                return false;
            }
        }
        float offset = getOffset(v);
        // forward is true when the drag pushes further from rest: a positive delta on the start
        // side or a negative delta on the end side.
        boolean forward = (currentState == STATE_DRAG_START_SIDE) == (delta > 0);
        // On the start side with offset 20, delta +9 gives 20 + 9/3 = 23, while delta -9 gives 20
        // - 9/1 = 11.
        float newOffset = offset + delta / (forward ? touchDragRatioFwd : touchDragRatioBck);
        // Dragging back across the resting position ends the over-scroll and hands the touch back
        // to the view.
        if ((currentState == STATE_DRAG_START_SIDE && newOffset <= 0)
                || (currentState == STATE_DRAG_END_SIDE && newOffset >= 0)) {
            // Snaps to exactly 0 rather than letting the view cross to the other side of rest.
            setOffset(v, 0);
            notifyUpdate(0);
            changeState(STATE_IDLE);
            return true;
        }
        setOffset(v, newOffset);
        notifyUpdate(newOffset);
        return true;
    }

    private boolean handleRelease(View v) {
        if (currentState != STATE_DRAG_START_SIDE && currentState != STATE_DRAG_END_SIDE) {
            // A release outside a drag is consumed only while bouncing back.
            return currentState == STATE_BOUNCE_BACK;
        }
        final View view = v;
        float offset = getOffset(view);
        changeState(STATE_BOUNCE_BACK);
        // Listeners get the starting offset, tagged with the new bounce-back state, before the
        // first animation frame.
        notifyUpdate(offset);
        // At least 1, so an unmeasured view does not divide by zero.
        int height = Math.max(1, view.getHeight());
        // The duration is |offset| / height × 1600 ms, clamped to 200–800. With height 1000,
        // offset 300 gives 480 ms, offset 50 gives 80 raised to 200, and offset 600 gives 960 cut
        // to 800.
        int duration = (int) Math.max(MIN_BOUNCE_BACK_DURATION_MS,
                Math.min(MAX_BOUNCE_BACK_DURATION_MS, Math.abs(offset) / height * MAX_BOUNCE_BACK_DURATION_MS * 2));
        bounceBackAnimator = ValueAnimator.ofFloat(offset, 0f);
        bounceBackAnimator.setDuration(duration);
        bounceBackAnimator.setInterpolator(new DecelerateInterpolator());
        bounceBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                setOffset(view, value);
                notifyUpdate(value);
            }
        });
        bounceBackAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after cancel, so the cancel in detach still leaves the
                // offset at 0 and the state idle.
                setOffset(view, 0);
                changeState(STATE_IDLE);
            }
        });
        bounceBackAnimator.start();
        return true;
    }

    private void notifyUpdate(float offset) {
        if (updateListener != null) {
            updateListener.onOverScrollUpdate(this, currentState, offset);
        }
    }

    private void changeState(int newState) {
        int oldState = currentState;
        currentState = newState;
        // The state listener hears only real transitions and stays silent when the state is set to
        // its current value, while notifyUpdate fires on every offset.
        if (stateListener != null && oldState != newState) {
            stateListener.onOverScrollStateChange(this, oldState, newState);
        }
    }
}
