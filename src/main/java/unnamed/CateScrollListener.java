package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.client.cate.CateFragment;

/**
 * Keeps the left list on the section of the first label shown in the data list.
 */
public class CateScrollListener extends RecyclerView.OnScrollListener {

    public final CateFragment fragment;

    public CateScrollListener(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || fragment.adapter == null) {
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
