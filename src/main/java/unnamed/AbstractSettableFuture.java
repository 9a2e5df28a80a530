package unnamed;

import android.util.Pair;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * State moves once from IN_PROGRESS to SUCCESS or FAILURE. cancelled is a separate flag set by
 * close. Fields are guarded by this object's monitor. listeners is a concurrent queue, so it is
 * iterated outside the lock.
 */
public abstract class AbstractSettableFuture<T> implements Future2<T> {

    private enum AsyncState {
        IN_PROGRESS, SUCCESS, FAILURE
    }

    public T result = null;
    public Throwable failure = null;
    public float progress = 0;
    public boolean cancelled = false;
    public AsyncState state = AsyncState.IN_PROGRESS;
    public final ConcurrentLinkedQueue<Pair<FutureListener<T>, Executor>> listeners =
            new ConcurrentLinkedQueue<Pair<FutureListener<T>, Executor>>();

    @Override
    public synchronized boolean hasResult() {
        // This can be true while still IN_PROGRESS, after set with allowUpdate false.
        return (null != result);
    }

    @Override
    public synchronized boolean isDone() {
        return state != AsyncState.IN_PROGRESS;
    }

    @Override
    public synchronized Throwable getFailure() {
        return failure;
    }

    @Override
    public boolean close() {
        T result = null;
        synchronized (this) {
            // A second close returns false and does nothing.
            if (cancelled) {
                return false;
            }

            cancelled = true;
            result = this.result;
            // The result is detached under the lock. onResultSet then runs outside it, so subclass
            // cleanup never holds the monitor.
            this.result = null;
        }

        // We've successfully cancelled the Future so let's close the result.
        // NOTE: we'll close the result (outside of this synchronized) before firing the
        // callbacks.
        if (null != result) {
            onResultSet(result);
        }

        // Listeners are only notified of the cancellation if no final state was reached.
        if (!isDone()) {
            notifyListeners();
        }

        // Also, go ahead and clear away any remaining callbacks.
        synchronized (this) {
            // addListener returns early once cancelled, so no listener is added after this.
            listeners.clear();
        }
        return true;
    }

    public synchronized boolean isFailed() {
        return state == AsyncState.FAILURE;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public final void notifyListeners() {
        boolean isFailed = isFailed();
        // Flags are read once, so every listener in one pass gets the same values.
        boolean isCancelled = isCancelledSettled();
        // Listeners are never removed here. An intermediate set with allowUpdate false notifies
        // them again on each call.
        for (Pair<FutureListener<T>, Executor> listenerAndExecutor : listeners) {
            notifyListener(listenerAndExecutor.first, listenerAndExecutor.second,
                    isFailed, isCancelled);
        }
    }

    public void notifyProgress() {
        for (final Pair<FutureListener<T>, Executor> listenerAndExecutor : listeners) {
            final FutureListener<T> listener = listenerAndExecutor.first;
            // Progress is delivered on each listener's own executor.
            listenerAndExecutor.second.execute(
                    new DeferredActionRunnable(AbstractSettableFuture.this, listener));
        }
    }

    /**
     * Set the current progress.
     *
     * <p> This method will return: false if the task has previously
     * completed/failed/cancelled, false if the {@code progress} is less than the
     * current progress, otherwise true
     *
     * @param progress the new progress value
     * @return true when the progress was changed.
     */
    public boolean setProgress(float progress) {
        boolean updated = setProgressInternal(progress);

        if (updated) {
            // Send progress notifications
            notifyProgress();
        }

        return updated;
    }

    public final synchronized boolean setProgressInternal(float progress) {
        if (cancelled || state != AsyncState.IN_PROGRESS) {
            return false;
        }

        // Reject any request that would move the progress backwards
        if (progress < this.progress) {
            return false;
        }

        this.progress = progress;
        return true;
    }

    // callback for closing results
    public void onResultSet(T result) {
        // nothing by default
    }

    // thread-safe final state accessor
    @Override
    public synchronized float getProgress() {
        return progress;
    }

    // thread-safe final state accessor
    @Override
    public synchronized T getResult() {
        return result;
    }

    // helper to accurately determine if this Future was cancelled
    // due to a call to close the Future.
    public final synchronized boolean isCancelledSettled() {
        return isCancelled() && !isDone();
    }

    @Override
    public void addListener(FutureListener<T> listener, Executor executor) {
        Preconditions2.checkNotNull(listener);
        Preconditions2.checkNotNull(executor);
        boolean callNow = false;
        synchronized (this) {
            // A listener added after close is dropped and never called.
            if (cancelled) {
                return;
            }
            if (state == AsyncState.IN_PROGRESS) {
                listeners.add(Pair.create(listener, executor));
            }
            // Inside this lock cancelled is false, so this reduces to hasResult() || isDone(). A
            // finished future calls the listener once without queueing it.
            callNow = hasResult() || isDone() || isCancelledSettled();
        }
        if (callNow) {
            // Flags are read again outside the lock, so they may reflect a later state.
            notifyListener(listener, executor, isFailed(), isCancelledSettled());
        }
    }

    /**
     * Utilize the given executor to run the listener's callback.
     *
     * @param callback  User callback to invoke.
     * @param executor  Thread pool to use for the callback.
     * @param isFailed  True if the future failed.
     * @param cancelled True if the future cancelled due to close.
     */
    public final void notifyListener(final FutureListener<T> callback, Executor executor,
                                final boolean isFailed, final boolean cancelled) {
        executor.execute(new DispatchTask(this, isFailed, callback, cancelled));
    }

    //约束：
    //1 不断被修改的，后面的会覆盖前面的
    //2 任务取消，状态设置失败
    //3 已经失败，状态设置失败
    //4 已经成功，状态设置失败
    public boolean set(T result, boolean allowUpdate) {
        // allowUpdate true makes the result final: SUCCESS with progress 1. False keeps
        // IN_PROGRESS, so a later set can replace it.
        boolean set = setResult(result, allowUpdate);
        if (set) {
            notifyListeners();
        }
        return set;
    }

    public boolean setException(Throwable exception) {
        // Only the first failure is kept. A null exception still marks the future failed while
        // getFailure stays null.
        boolean set = setFailureInternal(exception);
        if (set) {
            notifyListeners();
        }
        return set;
    }

    public final boolean setResult(T result, boolean allowUpdate) {
        T toClose = null;
        try {
            synchronized (this) {
                if (cancelled || state != AsyncState.IN_PROGRESS) {
                    // the rejected result is closed instead
                    toClose = result;
                    return false;
                }

                if (allowUpdate) {
                    state = AsyncState.SUCCESS;
                    this.progress = 1f;
                }

                // Now update the result, first closing any older result
                if (this.result != result) {
                    // The replaced result is handed to onResultSet. Setting the same object again
                    // closes nothing.
                    toClose = this.result;
                    this.result = result;
                } else {
                    // Nothing needs to be closed
                    toClose = null;
                }

                return true;
            }
        } finally {
            // Do this outside the synchronized!
            if (null != toClose) {
                onResultSet(toClose);
            }
        }
    }

    public final boolean setFailureInternal(Throwable exception) {
        synchronized (this) {
            if (cancelled || state != AsyncState.IN_PROGRESS) {
                return false;
            }

            state = AsyncState.FAILURE;
            failure = exception;
            return true;
        }
    }
}
