/*
 * Wraps a future and its listener so that handler.onComplete(task) runs whenever this Runnable is
 * executed.
 */
package unnamed;

public class DeferredActionRunnable implements Runnable {

    public final AbstractSettableFuture task;
    public final FutureListener handler;

    public DeferredActionRunnable(AbstractSettableFuture task, FutureListener handler) {
        this.task = task;
        this.handler = handler;

    }

    @Override
    public void run() {
        handler.onComplete(task);
    }
}
