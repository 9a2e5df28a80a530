package unnamed;

import com.fenrelor.syb.manager.event.ISearchNameEvent;

/**
 * Keeps the searched name on the sort adapter, whose row title colours it.
 */
public class SourceEventHandler implements ISearchNameEvent {
    public final GameSearchSortAdapter adapter;

    public SourceEventHandler(GameSearchSortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSearchNameNotify(String searchKey) {
        adapter.keyword = searchKey;
    }
}
