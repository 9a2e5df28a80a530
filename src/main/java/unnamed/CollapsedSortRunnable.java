package unnamed;

/**
 * Runs once the toggle has animated to its collapsed position: the listener gets the new sort.
 */
public class CollapsedSortRunnable implements Runnable {
    public final PropsSortToggleAction action;

    public CollapsedSortRunnable(PropsSortToggleAction action) {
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
