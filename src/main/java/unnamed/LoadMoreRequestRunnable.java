package unnamed;

/**
 * Asks the list's listener for the next page, outside the RecyclerView's layout pass.
 */
public class LoadMoreRequestRunnable implements Runnable {
    public final SectionLoadMoreAdapter adapter;

    public LoadMoreRequestRunnable(SectionLoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ListAdapter.LoadMoreListener listener = SectionLoadMoreAdapter.getLoadMoreListener(adapter);
        if (listener != null) {
            listener.onLoadMoreRequested();
        }
    }
}
