/*
 * Gives every inventory list item a 4dp bottom gap and no other offset.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.trade.SingleInventoryListFragment;

public class InventoryItemDecoration extends RecyclerView.ItemDecoration {
    public final SingleInventoryListFragment fragment;

    public InventoryItemDecoration(SingleInventoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // dp is converted to pixels with the fragment's activity, so the fragment must still be
        // attached while items are laid out.
        outRect.set(0,0,0, UiUtils.dipToPx(fragment.getActivity(), 4.0F));
    }
}
