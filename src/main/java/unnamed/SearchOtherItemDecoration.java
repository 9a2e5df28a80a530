/*
 * Adds a bottom gap of 8dp under each card except the adapter's last one; the gap is converted to
 * pixels once, in the constructor.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the search "other games" cards: a gap below every card but the last.
 */
public class SearchOtherItemDecoration extends RecyclerView.ItemDecoration {
    public final SearchOtherGameAdapter owner;
    public final int gap;

    public SearchOtherItemDecoration(SearchOtherGameAdapter owner) {
        this.owner = owner;
        this.gap = UiUtils.dipToPx(owner.context, 8f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A detached view has position -1 and gets no gap. With 5 items, positions 0 to 3 get the
        // gap and position 4 gets none.
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? gap : 0);
    }
}
