/*
 * Lowers the running thread to background priority, then calls cleanupReferences on the given
 * ActiveResources.
 */
package unnamed;

public class PriorityRunnable implements Runnable {

    public final ActiveResources task;

    public PriorityRunnable(ActiveResources task) {
        this.task = task;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        task.cleanupReferences();
    }
}
