/*
 * Holds one task's source, its id and three cancellation handles: a cancelled flag, a subscription
 * and a Future. cancelFuture and cancelSubscription each cancel their handle and then clear the
 * field, so a second call finds null and does nothing. The fields are volatile so each thread
 * reads the latest handle.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class ManagedTask {


    public final TaskSource source;
    public final String sourceId;
    public volatile AtomicBoolean cancelled;
    public volatile CancelableRunnable subscription;
    public volatile Future future;

    public ConnectionListener listener;


    public ManagedTask(TaskSource source, ConnectionListener listener) {
        this.cancelled = new AtomicBoolean();
        this.subscription = null;
        this.future = null;
        this.source = source;
        this.sourceId = source.id;
        this.listener = listener;
    }

    public void cancelFuture() {
        // The field is read once into a local, so the null check and the cancel use the same
        // reference even if another thread clears the field in between.
        Future future = this.future;
        if (future != null) {
            // Passing true lets the Future interrupt the task's thread if it is already running.
            future.cancel(true);
            this.future = null;
        }
    }

    public void cancelSubscription() {
        if (subscription != null) {
            subscription.cancel();
            subscription = null;
        }
    }

}
