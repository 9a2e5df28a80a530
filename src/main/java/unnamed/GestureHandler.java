/*
 * Turns raw touch events into drag and fling callbacks on a GestureListener, and also feeds every
 * event to a ScaleGestureDetector whose listener is built around this handler. handleTouchEvent
 * follows one active pointer id and converts it to an index after each event, and the X and Y
 * getters read coordinates at that index. A drag starts once movement passes the touch slop. A
 * fling is reported on release when the tracked velocity reaches the minimum fling velocity.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class GestureHandler {

	public final float	minFlingVelocity;
	public final float	touchSlop;

	public int	activePointerId		= INVALID_POINTER_ID;
	public int	activePointerIndex	= 0;

	public GestureListener	listener;

	public final ScaleGestureDetector	scaleDetector;
	public VelocityTracker				velocityTracker;

	public float	lastX;
	public float	lastY;

	public boolean	isDragging;

	public GestureHandler(Context context, GestureListener listener) {
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		touchSlop = configuration.getScaledTouchSlop();
		this.listener = listener;
		ScaleListener scaleListener = new ScaleListener(this);
		scaleDetector = new ScaleGestureDetector(context, scaleListener);
	}

	public static GestureListener getListener(GestureHandler handler) {
		return handler.listener;
	}

	/**
	 * If the stored index is not valid for this event, for example -1 from findPointerIndex, the
	 * exception makes the getter fall back to the first pointer's coordinate.
	 */
	public final float getActivePointerX(MotionEvent ev) {
		float x;
		try {
			x = ev.getX(activePointerIndex);
		} catch (Exception e) {
			x = ev.getX();
		}
		return x;
	}

	public final float getActivePointerY(MotionEvent ev) {
		float y;
		try {
			y = ev.getY(activePointerIndex);
		} catch (Exception e) {
			y = ev.getY();
		}
		return y;
	}

	public boolean onTouchEvent(MotionEvent event) {
		try {
			// The scale detector sees each event before the drag logic. An
			// IllegalArgumentException from either one is swallowed, and the event is still
			// reported as consumed.
			scaleDetector.onTouchEvent(event);
			return handleTouchEvent(event);
		} catch (IllegalArgumentException e) {
			return true;
		}
	}

	public final boolean handleTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				activePointerId = ev.getPointerId(0);
				velocityTracker = VelocityTracker.obtain();
				if (velocityTracker != null) {
					velocityTracker.addMovement(ev);
				}
				lastX = getActivePointerX(ev);
				lastY = getActivePointerY(ev);
				isDragging = false;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			case MotionEvent.ACTION_MOVE: {

				final float x = getActivePointerX(ev);
				final float y = getActivePointerY(ev);
				final float dx = x - lastX, dy = y - lastY;

				// Until dragging starts, lastX and lastY stay at the down point, so the distance
				// adds up across moves. With touchSlop 8, dx 6 and dy 8 give 10, which starts the
				// drag.
				if (!isDragging) {
					isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
				}

				if (isDragging) {
					listener.onDrag(dx, dy);
					// Once dragging, the anchor moves on every event, so onDrag receives per-event
					// deltas rather than totals since the down.
					lastX = x;
					lastY = y;

					if (velocityTracker != null) {
						velocityTracker.addMovement(ev);
					}
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL:
				activePointerId = INVALID_POINTER_ID;
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			case MotionEvent.ACTION_UP:
				activePointerId = INVALID_POINTER_ID;
				if (isDragging) {
					if (velocityTracker != null) {
						lastX = getActivePointerX(ev);
						lastY = getActivePointerY(ev);

						velocityTracker.addMovement(ev);
						// 1000 gives velocities in pixels per second, and they are negated when
						// passed to onFling.
						velocityTracker.computeCurrentVelocity(1000);

						final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

						if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
							listener.onFling(lastX, lastY, -vX, -vY);
						}
					}
				}
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			case MotionEvent.ACTION_POINTER_UP: {
				final int pointerIndex = PointerCompat.getPointerIndex(ev.getAction());
				final int pointerId = ev.getPointerId(pointerIndex);
				if (pointerId == activePointerId) {
					// Only the first two pointers are considered: the remaining one becomes active
					// and its position becomes the new anchor, so the next delta does not jump.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					activePointerId = ev.getPointerId(newPointerIndex);
					lastX = ev.getX(newPointerIndex);
					lastY = ev.getY(newPointerIndex);
				}
				break;
			}
		}

		// An invalid id maps to pointer 0. An id missing from the event gives -1, which the
		// coordinate getters handle by falling back.
		final int pointerIndex = ev.findPointerIndex(activePointerId
				== MotionEvent.INVALID_POINTER_ID ? 0 : activePointerId);
		activePointerIndex = pointerIndex;

		return true;

	}

	public boolean isDragging() {
		return isDragging;
	}

	public boolean isScaleInProgress() {
		return scaleDetector.isInProgress();
	}

	private static final int INVALID_POINTER_ID = -1;

}
