/*
 * Keeps a duplicate-free list of Callback3 listeners guarded by this object's monitor.
 * Notification copies the list under the lock and calls each copied listener with this list and
 * the payload. Listeners added or removed during a notification therefore take effect only from
 * the next one.
 */
package unnamed;

import java.util.ArrayList;

public class ObserverList {
    public final ArrayList<Callback3> listeners = new ArrayList<>();

    public synchronized void addListener(Callback3 listener) {
        if (listener == null) {
            throw new NullPointerException();
        } else if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public synchronized void removeListener(Callback3 listener) {
        this.listeners.remove(listener);
    }

    public void notifyListeners() {
        notifyListeners(null);
    }

    public void notifyListeners(Object obj) {
        Callback3[] array;
        synchronized (this) {
            array = this.listeners.toArray(new Callback3[this.listeners.size()]);
        }
        // Notify outside the lock, most recently added listener first.
        for (int length = array.length - 1; length >= 0; length--) {
            array[length].onResult(this, obj);
        }
    }
}
