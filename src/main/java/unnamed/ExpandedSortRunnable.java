package unnamed;

/**
 * Runs once the toggle has animated to its expanded position: the listener gets the new sort.
 */
public class ExpandedSortRunnable implements Runnable {
    public final PropsSortToggleAction action;

    public ExpandedSortRunnable(PropsSortToggleAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        SortLoadingListener listener = action.getOwner().statusListener;
        if (listener != null) {
            listener.onSortChange(action.getOwner().propsSort);
        }
    }
}
