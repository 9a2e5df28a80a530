/*
 * Runs whatever pendingTask the task's owner holds at the moment run is called, not when this
 * object was built.
 */
package unnamed;

public class OuterRunnable implements Runnable {
    public final Task3 task;

    public OuterRunnable(Task3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.owner.pendingTask.run();
    }
}
