/*
 * Scroll listener that drives a two-part nav indicator. On each scroll it measures the first
 * visible item. It colours the tab holder's left and right bars lighter or darker depending on
 * whether the list has scrolled past half an item.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

public class TabHighlightScrollListener extends RecyclerView.OnScrollListener {

    public final HomeNavAdapter.NavListViewHolder tabHolder;
    public final HomeNavAdapter owner;

    public TabHighlightScrollListener(HomeNavAdapter owner, HomeNavAdapter.NavListViewHolder tabHolder) {
        this.owner = owner;
        this.tabHolder = tabHolder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Assumes a LinearLayoutManager; any other layout manager makes this cast throw.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
            .getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View item = recyclerView.getLayoutManager().findViewByPosition(firstVisiblePosition);
        // An empty list reports position -1, which has no view, so there is nothing to measure.
        if (item == null) {
            return;
        }
        // With equal item widths, position*width + (width - right) is the scrolled distance. For
        // example, with width 200, position 0 and right 80, the value is 120, which is above 100,
        // so left becomes #EEEEEE and right #D8D8D8. With right 150 the value is 50, and the
        // colours are the other way round.
        int width = item.getWidth();
        int right = item.getRight();
        // Swap the indicator colours depending on how far the first visible item has scrolled
        if (firstVisiblePosition * width - right + width > width / 2) {
            ((TextView) tabHolder.getView(R.id.tv_left)).setBackgroundColor(Color.parseColor("#EEEEEE"));
            ((TextView) tabHolder.getView(R.id.tv_right)).setBackgroundColor(Color.parseColor("#D8D8D8"));
        } else {
            ((TextView) tabHolder.getView(R.id.tv_left)).setBackgroundColor(Color.parseColor("#D8D8D8"));
            ((TextView) tabHolder.getView(R.id.tv_right)).setBackgroundColor(Color.parseColor("#EEEEEE"));
        }
    }
}
