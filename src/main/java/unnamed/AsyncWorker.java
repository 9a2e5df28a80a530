package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable that computes a result at most once and reports it through callbacks.
 * It can be cancelled as long as it has not started.
 * */
public abstract class AsyncWorker<T> implements Runnable {

    // 0 = not started, 1 = running, 2 = cancelled, 3 = finished, 4 = failed
    public final AtomicInteger state = new AtomicInteger(0);


    /**
     * Computes the result on the thread that runs this task.
     * @return data of type T, at last passed to {@link #onSuccess(Object)} and {@link #onFinally(Object)}.
     * @exception Exception any exception.
     * */
    public abstract T compute() throws Exception;

    /**
     * Called when the task is cancelled before it started.
     * */
    public abstract void onCancelled();

    /**
     * Called with the result after a successful computation.
     * */
    public abstract void onSuccess(T t);

    /**
     * Called when the computation throws.
     * */
    public abstract void onError(Exception e);

    /**
     * Called after {@link #onSuccess(Object)}, also when it throws.
     * */
    public abstract void onFinally(T t);

    /**
     * Cancels the task if it has not started yet.
     * */
    public void cancel() {
        // Only a task still at 0 can be cancelled. A running or ended task is left as is, and
        // onCancelled is not called.
        final boolean notStart = state.compareAndSet(0, 2);
        if (notStart) {
            onCancelled();
        }
    }

    @Override
    public final void run() {
        // A cancelled, running or ended task returns at once, so compute runs at most once.
        if (!state.compareAndSet(0, 1)) {
            return;
        }
        T t;
        try {
            t = compute();
        } catch (Exception e) {
            // On failure only onError is called, and onFinally is skipped.
            state.set(4);
            onError(e);
            return;
        }
        // State becomes 3 before onSuccess, so a throwing onSuccess still leaves the task
        // finished.
        state.set(3);
        try {
            onSuccess(t);
        } finally {
            onFinally(t);
        }
    }
}
