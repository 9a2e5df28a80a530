package unnamed;

import com.fenrelor.syb.manager.event.ISearchNameEvent;

/**
 * Keeps the searched name as the topic row's title (used when there are several topics).
 */
public class ThemeTitleEventHandler implements ISearchNameEvent {
    public final ThemeSortAdapter adapter;

    public ThemeTitleEventHandler(ThemeSortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSearchNameNotify(String searchKey) {
        ThemeSortAdapter.setTitle(adapter, searchKey);
    }
}
