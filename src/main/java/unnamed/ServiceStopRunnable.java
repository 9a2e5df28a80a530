/*
 * Stops whatever video CurrentVideoHolder currently holds when run, and does nothing if it holds
 * none. The stop target comes from the holder, not from task.
 */
package unnamed;

public class ServiceStopRunnable implements Runnable {
    public final IjkPlayerAdapter task;

    public ServiceStopRunnable(IjkPlayerAdapter task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (CurrentVideoHolder.get() != null) {
            CurrentVideoHolder.get().stop();
        }
    }
}
