/*
 * Gives every item in the special-topic list a 12dp bottom gap and no other offset.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.game.SpecialTopicListFragment;

/**
 * 专题列表项底部间距
 *
 */
public class SpecialTopicItemDecoration extends RecyclerView.ItemDecoration {

    public final SpecialTopicListFragment fragment;

    public SpecialTopicItemDecoration(SpecialTopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The dp value is converted with the fragment's activity each time offsets are computed,
        // so it follows that activity's display density.
        outRect.set(0, 0, 0, UiUtils.dipToPx(fragment.getActivity(), 12f));
    }

}
