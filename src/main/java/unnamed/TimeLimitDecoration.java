/*
 * Adds a 10dp bottom gap under each time-limited list item that has an adapter position.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.act.TimeLimitListFragment;

public class TimeLimitDecoration extends RecyclerView.ItemDecoration {
    public final TimeLimitListFragment fragment;

    public TimeLimitDecoration(TimeLimitListFragment timeLimitListFragment) {
        this.fragment = timeLimitListFragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Views with NO_POSITION, such as ones being removed, keep outRect exactly as it was
        // passed in.
        if(pos == RecyclerView.NO_POSITION) {
            return;
        }

        // The fragment's context converts dp to pixels.
        int bottom = UiUtils.dipToPx(fragment.getContext(), 10.0F);
        outRect.set(0,0,0,bottom);
    }
}
