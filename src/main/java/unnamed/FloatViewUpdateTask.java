/*
 * When run, sends a message whose what is 3 to the float view's handler, which handles it on that
 * handler's thread.
 */
package unnamed;

import android.os.Message;

import com.fenrelor.syb.client.h5g.FloatView;

public class FloatViewUpdateTask implements Runnable {
    public final FloatView view;
    public FloatViewUpdateTask(FloatView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Message message=view.handler.obtainMessage();
        message.what=3;
        view.handler.sendMessage(message);
    }
}
