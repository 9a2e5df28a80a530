/*
 * RecyclerView decoration that adds a 0.5dp gap above every item except the first, acting as a
 * thin divider.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.widget.dialog.SheetStyleDialogFragment;

public class SheetItemDecoration extends RecyclerView.ItemDecoration {
    public final SheetStyleDialogFragment fragment;

    public SheetItemDecoration(SheetStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views being removed can report NO_POSITION, which is not 0, so they also get the gap.
        int position = parent.getChildAdapterPosition(view);
        if (position != 0) {
            // Only the top offset is set, converted from dip using the fragment's activity.
            outRect.set(0, UiUtils.dipToPx(fragment.getActivity(), 0.5f), 0, 0);
        }
    }
}
