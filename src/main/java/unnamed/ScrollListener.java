package unnamed;

import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.widget.list.TTDataListView;

/**
 * Finishes TTDataListView.smoothScrollToItem for a target below the screen: once the smooth
 * scroll stops, the target item is moved up to the top edge.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
    public final TTDataListView view;

    public ScrollListener(TTDataListView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (!view.pendingScroll || newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        view.pendingScroll = false;
        if (recyclerView.getChildCount() == 0) {
            return;
        }
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int movePosition = view.pendingPosition - firstVisibleItem;
        if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePosition).getTop());
        }
    }
}
