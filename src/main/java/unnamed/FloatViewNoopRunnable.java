/*
 * Runnable tied to a float view whose run does nothing; the stored view is not read here.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.FloatView;

public class FloatViewNoopRunnable implements Runnable {

    public final FloatView floatView;

    public FloatViewNoopRunnable(FloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public void run() {
        /**空实现**/
    }
}
