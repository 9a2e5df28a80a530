package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.trade.RecycleRecordFragment;

/**
 * Leaves a 10dp gap above every recycle record but the first.
 */
public class RecycleRecordItemDecoration extends RecyclerView.ItemDecoration {
    public final RecycleRecordFragment fragment;

    public RecycleRecordItemDecoration(RecycleRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, position > 0 ? UiUtils.dipToPx(view.getContext(), 10) : 0, 0, 0);
    }
}
