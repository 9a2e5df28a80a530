/*
 * When run, passes the stored progress index and total to the current video holder's onProgress,
 * and does nothing when no holder is current.
 */
package unnamed;

public class ProgressNotifyRunnable implements Runnable {
    
    public final IjkPlayerAdapter owner;
    public final int index;
    public final int total;

    public ProgressNotifyRunnable(IjkPlayerAdapter ijkPlayerAdapter, int index, int total) {
        this.owner = ijkPlayerAdapter;
        this.index = index;
        this.total = total;
    }

    @Override
    public void run() {
        if (CurrentVideoHolder.getCurrent() != null) {
            CurrentVideoHolder.getCurrent().onProgress(index, total);
        }
    }
    
}
