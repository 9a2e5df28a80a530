/*
 * Search key listener that shows each new non-empty search key as the hint of the fragment's game
 * name field; empty keys leave the hint unchanged.
 */
package unnamed;

import com.fenrelor.syb.client.search.GameSearchFragment;
import com.fenrelor.syb.manager.event.ISearchKeyEvent;

public class SearchHintListener implements ISearchKeyEvent {

    public final GameSearchFragment fragment;

    public SearchHintListener(GameSearchFragment gameSearchFragment) {
        fragment = gameSearchFragment;
    }

    @Override
    public void onSearchKeyChange(String searchKey) {
        if (!StringUtils2.isEmpty(searchKey))
            fragment.enterGameName.setHint(searchKey);
    }
}
