package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.comm.MorePageActivity;

/**
 * Rows of the limited-discount list on the "more" page keep a 10dp gap below each, as the
 * discount tab's list does (TimeLimitDecoration).
 */
public class DiscountLimitItemDecoration extends RecyclerView.ItemDecoration {
    public final MorePageActivity activity;

    public DiscountLimitItemDecoration(MorePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.set(0, 0, 0, UiUtils.dipToPx(activity, 10.0F));
    }
}
