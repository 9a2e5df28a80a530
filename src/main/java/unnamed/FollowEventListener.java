/*
 * Reacts to follow changes on a GameSearchFragment by refreshing the fragment's search name. If
 * the result list holds a game-name result, it also hands that name to the list presenter as its
 * keyword.
 */
package unnamed;

import com.fenrelor.syb.client.search.GameSearchFragment;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.model.GameNameSearchListInfo;

public class FollowEventListener implements IFollowEvent {
    public final GameSearchFragment fragment;

    public FollowEventListener(GameSearchFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onFollow(int gameID, boolean followed) {
        // Trimmed input wins and blank input falls back to the hint, so "  abc " gives searchName
        // "abc" and an empty box gives the hint text.
        if (StringUtils2.isEmpty(this.fragment.enterGameName.getText().toString().trim())) {
            this.fragment.searchName = this.fragment.enterGameName.getHint().toString();
        } else {
            this.fragment.searchName = this.fragment.enterGameName.getText().toString().trim();
        }

        if (CollectionUtil.isEmpty(this.fragment.dataList2)) {
            return;
        }

        // Scans for the first GameNameSearchListInfo. setKeyword runs at most once per event and
        // not at all if none is found; gameID and followed are not read.
        int count = 0;

        for (int index = this.fragment.dataList2.size(); count < index; ++count) {
            Object item = this.fragment.dataList2.get(count);
            if (item instanceof GameNameSearchListInfo) {
                this.fragment.listPresenter.setKeyword(this.fragment.searchName);
                break;
            }
        }

        return;
    }
}
