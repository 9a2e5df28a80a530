package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Small helpers for scrolling containers.
 */
public class RecyclerUtil {

    /**
     * A tab strip that scrolls sideways: no scroll bar and no over-scroll glow.
     */
    public static void setupScrollView(HorizontalScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Separates the items of a list by a gap of the given size in px (after each item but the
     * last, along the list's direction).
     */
    public static void applyDivider(android.support.v7.widget.RecyclerView list, final int size) {
        list.addItemDecoration(new android.support.v7.widget.RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, View view,
                                       android.support.v7.widget.RecyclerView parent,
                                       android.support.v7.widget.RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0 || position >= state.getItemCount() - 1) {
                    return;
                }
                android.support.v7.widget.RecyclerView.LayoutManager lm = parent.getLayoutManager();
                if (lm != null && lm.canScrollHorizontally()) {
                    outRect.right = size;
                } else {
                    outRect.bottom = size;
                }
            }
        });
    }
}
