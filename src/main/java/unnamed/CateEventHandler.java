package unnamed;

import com.fenrelor.syb.client.cate.CateFragment;
import com.fenrelor.syb.manager.event.ISearchKeyEvent;

public class CateEventHandler implements ISearchKeyEvent {

    public final CateFragment fragment;

    public CateEventHandler(CateFragment cateFragment) {
        fragment = cateFragment;
    }

    @Override
    public void onSearchKeyChange(String searchKey) {
        // The new word opens the search screen on the next tap; an empty one keeps the hint.
        fragment.searchKey = searchKey;
        fragment.setSearchKey(searchKey);
    }
}
