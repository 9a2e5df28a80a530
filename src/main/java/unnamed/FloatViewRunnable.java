/*
 * Runnable that holds a FloatView reference; its run method performs no action.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.FloatView;

public class FloatViewRunnable implements Runnable {
    public final FloatView floatView;

    public FloatViewRunnable(FloatView floatView){

        this.floatView = floatView;
    }

    @Override
    public void run() {
    }
}
