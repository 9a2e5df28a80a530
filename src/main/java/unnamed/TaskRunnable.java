/*
 * Runs a continuation on a task and reports a result, a cancel or an error to a
 * TaskCompletionHolder. When a StubBooleanProvider owner is set and reports enabled, the run
 * cancels without calling the continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TaskRunnable implements Runnable {
    public final Task4 arg;
    public final Continuation2 task;
    public final StubBooleanProvider owner;
    public final TaskCompletionHolder successCallback;

    public TaskRunnable(StubBooleanProvider outer, TaskCompletionHolder tcs, Continuation2 continuation, Task4 task4) {
        this.owner = outer;
        this.successCallback = tcs;
        this.task = continuation;
        this.arg  = task4;
    }

    @Override
    public void run() {
        Object result;
        StubBooleanProvider provider  = this.owner;
        if (provider != null && provider.isEnabled()) {
            // a set provider that reports enabled ends the run with a cancel
            this.successCallback.cancel();
            return;
        }
        try {
            // setResult sits inside the try, so an exception it throws is also routed to cancel or
            // setError.
            result = this.task.continueWith(this.arg);
            this.successCallback.setResult(result);
        } catch (CancellationException e) {
            this.successCallback.cancel();
        } catch (Exception e) {
            this.successCallback.setError(e);
        }
    }
}
