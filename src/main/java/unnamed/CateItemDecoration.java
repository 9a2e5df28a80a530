/*
 * Adds bottom space under the last label of each section, worked out from the fragment's section
 * start positions.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.cate.CateFragment;

/**
 * Leaves a 10dp gap under the last label of each section of the category list.
 */
public class CateItemDecoration extends RecyclerView.ItemDecoration {

    public final CateFragment fragment;

    public CateItemDecoration(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row ends a section when the next position starts one. With sections starting at 0 and
        // 5, position 4 finds 5 and gets the 10dp gap.
        if (position != RecyclerView.NO_POSITION && fragment.sectionStartPositions.indexOfValue(position + 1) >= 0) {
            outRect.bottom = UiUtils.dip2px(view.getContext(), 10F);
        }
    }
}
