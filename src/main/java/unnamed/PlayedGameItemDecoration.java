/*
 * Spaces RecyclerView items vertically by 4dp. Every item gets a bottom gap and the first item
 * also gets a top gap, so rows are evenly separated and the list starts with the same margin.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.trade.MyPlayedGameListFragment;

public class PlayedGameItemDecoration extends RecyclerView.ItemDecoration {
    public final MyPlayedGameListFragment fragment;

    public PlayedGameItemDecoration(MyPlayedGameListFragment myPlayedGameListFragment) {
        this.fragment = myPlayedGameListFragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // 4dp is converted to pixels for the fragment's activity on every call.
        int px = UiUtils.dipToPx(this.fragment.getActivity(), 4.0f);
        if (position == 0) {
            outRect.set(0, px, 0, px);
        } else {
            // Later positions get only the bottom gap, and so does -1, which marks a view no
            // longer in the adapter.
            outRect.set(0, 0, 0, px);
        }
    }
}
