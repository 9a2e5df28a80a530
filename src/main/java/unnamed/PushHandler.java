package unnamed;

import android.content.Context;

/**
 * Keeps the device registered for push: the first request (the message center opening, or a
 * vendor push arriving) starts the push service's registration; later ones find it done.
 */
public class PushHandler {
    private static volatile PushHandler instance;

    public boolean registered;

    public static PushHandler getInstance() {
        if (instance == null) {
            synchronized (PushHandler.class) {
                if (instance == null) {
                    instance = new PushHandler();
                }
            }
        }
        return instance;
    }

    public synchronized void register(Context context) {
        if (registered || context == null) {
            return;
        }
        registered = true;
        PushHelper.getInstance(context).initPush();
    }

    /**
     * A vendor (Xiaomi) push arrived: the push service must be registered to receive the next ones.
     */
    public void handle(Context context) {
        register(context);
    }
}
