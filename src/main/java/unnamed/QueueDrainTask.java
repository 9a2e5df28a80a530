/*
 * Runnable that drains the owner TaskQueue's pending list on the current thread, running the tasks
 * in order at default priority, and then tells the queue it has been drained.
 */
package unnamed;

import android.os.Process;
import android.util.Log;

public final class QueueDrainTask implements Runnable {

    public final TaskQueue owner;

    public QueueDrainTask(TaskQueue owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // Priority 0 is the default thread priority.
            Process.setThreadPriority(0);
            Runnable runnable;
            // The list is read again on every pass, so tasks added during draining also run; null
            // entries are removed and skipped.
            while (!TaskQueue.getPendingTasks(this.owner).isEmpty()) {
                runnable = (Runnable) TaskQueue.getPendingTasks(this.owner).get(0);
                TaskQueue.getPendingTasks(this.owner).remove(0);
                if (runnable != null) {
                    try {
                        runnable.run();
                    } catch (RuntimeException e) {
                        Log.w("QueueDrainTask", "Queued task threw", e);
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            // A throwing task is logged and the loop goes on; the drained notice runs at the end.
            TaskQueue.onQueueDrained(this.owner);
        }
    }
}
