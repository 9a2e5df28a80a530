/*
 * Scheduled step of an update controller: clears the scheduled flag, then either notifies the
 * listener of a stop or schedules the next step.
 */
package unnamed;

public class UpdateTask implements Runnable {

    public final UpdateController owner;

    public UpdateTask(UpdateController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        // Holding the controller's lock makes the flag reset, the stop check and the rescheduling
        // one step with respect to other code that locks it.
        synchronized (this.owner) {
            UpdateController.setScheduled(this.owner, false);
            if (UpdateController.isStopped(this.owner)) {
                if (UpdateController.getListener(this.owner) != null) {
                    UpdateController.getListener(this.owner).onStopped();
                }
            } else {
                UpdateController.scheduleNext(this.owner);
            }
        }
    }
}
