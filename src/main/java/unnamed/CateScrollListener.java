package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.client.cate.CateFragment;

/**
 * While the data list is dragged or flung, keeps the left list on the section of its first label
 * shown. A jump made by a tap on the left list leaves that selection as it is.
 */
public class CateScrollListener extends RecyclerView.OnScrollListener {

    public final CateFragment fragment;

    public CateScrollListener(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || fragment.adapter == null) {
            return;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        // sectionStartPositions maps each section to the data position of its first label.
        int section = 0;
        while (section + 1 < fragment.sectionStartPositions.size()
                && fragment.sectionStartPositions.get(section + 1) <= first) {
            section++;
        }
        if (section != fragment.adapter.selectedPosition) {
            fragment.scrollLeftListToPosition(section);
        }
    }
}
