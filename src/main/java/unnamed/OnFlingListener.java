/*
 * Callback that receives a fling's two motion events and its X and Y velocities, and returns a
 * boolean to its caller.
 */
package unnamed;

import android.view.MotionEvent;

public interface OnFlingListener {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
