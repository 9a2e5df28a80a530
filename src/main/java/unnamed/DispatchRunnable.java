/*
 * Wraps a dispatch call as a Runnable; running it passes the task to the task's own
 * lifecycleListener.
 */
package unnamed;

public class DispatchRunnable implements Runnable {

    public final LifecycleRequestManager task;

    public DispatchRunnable(LifecycleRequestManager task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.lifecycleListener.dispatch(task);
    }
}
