/*
 * Refreshes the controller's target, passing its request flag, then clears a set flag so the next
 * run passes false unless a refresh is requested again.
 */
package unnamed;

public class RefreshRunnable implements Runnable {
    public final RefreshController owner;

    public RefreshRunnable(RefreshController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RefreshHelper.refresh(owner.target, RefreshController.isRefreshRequested(owner));
        if (RefreshController.isRefreshRequested(owner)) {
            RefreshController.setRefreshRequested(owner, false);
        }
    }
}
