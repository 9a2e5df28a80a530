package unnamed;

import android.os.Process;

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
            // Takes from the head until the list is empty, so tasks added during the drain also
            // run. Null entries are skipped.
            while (!TaskQueue.getPendingTasks(this.owner).isEmpty()) {
                runnable = (Runnable) TaskQueue.getPendingTasks(this.owner).get(0);
                TaskQueue.getPendingTasks(this.owner).remove(0);
                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception ignored) {
        } finally {
            // A throwing task ends the loop silently, and the drained notice still runs.
            TaskQueue.onQueueDrained(this.owner);
        }
    }
}
