/*
 * Gives each item in the search topic list a 12dp bottom offset, converted to pixels with the
 * fragment's activity; the other sides get no offset.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.search.SearchTopicListFragment;

public class TopicItemDecoration extends RecyclerView.ItemDecoration {
    public final SearchTopicListFragment fragment;

    public TopicItemDecoration(SearchTopicListFragment searchTopicListFragment) {
        fragment = searchTopicListFragment;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.set(0, 0, 0, UiUtils.dipToPx(this.fragment.getActivity(), 12.0f));
    }
}
