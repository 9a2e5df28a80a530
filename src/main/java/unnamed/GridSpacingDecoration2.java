package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid whose items span different column counts: full-width items
 * get none, the others share the gap so every column keeps the same width.
 */
public class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
    public final GridLayoutManager.SpanSizeLookup spanSizeLookup;
    public final int space;

    public GridSpacingDecoration2(GridLayoutManager.SpanSizeLookup spanSizeLookup, int space) {
        this.spanSizeLookup = spanSizeLookup;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int spanSize = spanSizeLookup.getSpanSize(position);
        if (spanSize >= spanCount) {
            return;
        }
        int column = spanSizeLookup.getSpanIndex(position, spanCount);
        // Edges included: column c of n gets space - c*space/n on the left and (c+1)*space/n on the right.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.top = space;
    }
}
