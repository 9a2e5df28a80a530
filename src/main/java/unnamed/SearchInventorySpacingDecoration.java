/*
 * Item decoration that gives list items a bottom gap, and adds the same gap above position 1.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.trade.SearchInventoryFragment;

public class SearchInventorySpacingDecoration extends RecyclerView.ItemDecoration
{
    public SearchInventorySpacingDecoration(SearchInventoryFragment fragment) {
        this.fragment = fragment;
    }
    public final SearchInventoryFragment fragment;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view);
        // The gap is whatever UiUtils.dipToPx returns for 4.0F in the fragment's activity.
        int verticalSpace = UiUtils.dipToPx(fragment.getActivity(), 4.0F);

        // Other positions, including 0 and NO_POSITION (-1), get only the bottom gap.
        if (position == 1)
            outRect.set(0, verticalSpace, 0, verticalSpace);
        else
            outRect.set(0, 0, 0, verticalSpace);
    }
}
