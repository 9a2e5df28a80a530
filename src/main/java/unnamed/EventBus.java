package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's int-keyed message bus. register(id, callback, mode) subscribes a callback to one message
 * id; post(id[, obj]) delivers a Message (what = id, obj) to every subscriber on the main thread.
 * Mode 1 subscribers are called at once when the post happens on the main thread; mode 0 subscribers
 * always get the message through the main looper's queue. unregister drops all of a callback's
 * subscriptions.
 */
public final class EventBus {

    public static final int MODE_QUEUED = 0;
    public static final int MODE_IMMEDIATE = 1;

    private static final EventBus instance = new EventBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Subscription> subscriptions = new ArrayList<>();

    private static final class Subscription {
        final int id;
        final MessageCallback callback;
        final int mode;

        Subscription(int id, MessageCallback callback, int mode) {
            this.id = id;
            this.callback = callback;
            this.mode = mode;
        }
    }

    public static EventBus getInstance() {
        return instance;
    }

    public synchronized void register(int id, MessageCallback callback, int mode) {
        for (Subscription s : subscriptions) {
            if (s.id == id && s.callback == callback) {
                return;
            }
        }
        subscriptions.add(new Subscription(id, callback, mode));
    }

    public synchronized void unregister(Object callback) {
        Iterator<Subscription> it = subscriptions.iterator();
        while (it.hasNext()) {
            if (it.next().callback == callback) {
                it.remove();
            }
        }
    }

    public void post(int id) {
        post(id, null);
    }

    public void post(final int id, final Object obj) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.id == id) {
                    targets.add(s);
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Subscription s : targets) {
            if (onMain && s.mode == MODE_IMMEDIATE) {
                deliver(s, id, obj);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(s, id, obj);
                    }
                });
            }
        }
    }

    public void notifyEvent(int id) {
        post(id, null);
    }

    public void postEvent(int id) {
        post(id, null);
    }

    public void track(int id) {
        post(id, null);
    }

    private void deliver(Subscription s, int id, Object obj) {
        synchronized (this) {
            if (!subscriptions.contains(s)) {
                return;
            }
        }
        Message msg = Message.obtain();
        msg.what = id;
        msg.obj = obj;
        s.callback.call(msg);
    }
}
