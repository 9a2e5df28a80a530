/*
 * Holds one handler on the main looper and a dispatching flag shared by all calls to dispatch;
 * together they decide whether a resource is recycled at once or later from a message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Recycles resources, posting nested recycle requests to the main thread instead of running them re-entrantly.
 */
public class MessageDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper(), new MainThreadCallback());
    public boolean dispatching;

    private static final class MainThreadCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            // Messages whose what is not 1 return false, leaving them to the Handler's own
            // handleMessage.
            if (message.what != 1) {
                return false;
            }
            ((DecodedResource) message.obj).recycle();
            return true;
        }
    }

    public void dispatch(DecodedResource<?> decodedResource) {
        BitmapSizeCalculator.a();
        // dispatching is true only while recycle() runs below, so it catches a recycle that leads
        // back into dispatch.
        if (this.dispatching) {
            this.handler.obtainMessage(1, decodedResource).sendToTarget();
            return;
        }
        this.dispatching = true;
        decodedResource.recycle();
        this.dispatching = false;
    }
}
