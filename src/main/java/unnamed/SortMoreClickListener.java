/*
 * Forwards a click on the sort button to the owning adapter's listener, along with the adapter's
 * keyword. When no listener is set, the click is neither logged nor passed on.
 */
package unnamed;

import android.view.View;

public class SortMoreClickListener implements View.OnClickListener {
    final GameSearchSortAdapter owner;

    public SortMoreClickListener(GameSearchSortAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.listener != null) {
            PageTracker.logEvent("search_select_game_sort_click", "搜索 搜索结果页分类点击");
            this.owner.listener.onSortMoreClick(GameSearchSortAdapter.getKeyword(this.owner));
        }
    }
}
