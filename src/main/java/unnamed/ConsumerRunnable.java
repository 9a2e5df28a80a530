/*
 * Holds a target and a callback, and when run resumes the callback on that target with the unit
 * value without dispatching again, so the resume can be posted to run later.
 */
package unnamed;

public final class ConsumerRunnable implements Runnable {

    public final DispatcherContext target;

    public final ContinuationCallback callback;

    public ConsumerRunnable(DispatcherContext target, ContinuationCallback callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.resumeUndispatched(this.target, UnitValue.INSTANCE);
    }
}
