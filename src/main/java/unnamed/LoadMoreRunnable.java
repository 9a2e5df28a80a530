/*
 * Runnable that asks the owning adapter's load-more listener to request more data.
 */
package unnamed;

public class LoadMoreRunnable implements Runnable {
	public final ListAdapter owner;

	public LoadMoreRunnable(ListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ListAdapter.getLoadMoreListener(owner).onLoadMoreRequested();
	}
}
