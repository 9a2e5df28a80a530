/*
 * Records a failure cause and a handled flag stored as an int, changed atomically through a static
 * field updater so no separate atomic object is needed per instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");
    public final Throwable cause;
    public volatile int _handled;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        _handled = handled ? 1 : 0;
    }

    public final boolean isHandled() {
        return _handled != 0;
    }

    /**
     * Returns true only for the caller that flips the flag from 0 to 1; later calls, or calls on
     * an instance built as handled, return false.
     */
    public final boolean markHandled() {
        return handledUpdater.compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        return nAa.a(this) + "[" + this.cause + "]";
    }

}
