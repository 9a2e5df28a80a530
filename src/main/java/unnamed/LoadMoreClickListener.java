package unnamed;

import android.view.View;

/**
 * A tap on the load-more footer after a failure tries again.
 */
public class LoadMoreClickListener implements View.OnClickListener {
    public final SectionLoadMoreAdapter adapter;

    public LoadMoreClickListener(SectionLoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (SectionLoadMoreAdapter.getLoadMoreView(adapter).getState() == LoadMoreView.STATE_FAIL) {
            adapter.refreshLoadMore();
        }
    }
}
