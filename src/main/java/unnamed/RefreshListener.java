/*
 * Passes each refresh request straight to the activity message fragment's reloadData.
 */
package unnamed;

import com.fenrelor.syb.client.game.ActivityMsgListFragment;

public class RefreshListener implements OnRefreshDataListener {

    public final ActivityMsgListFragment fragment;

    public RefreshListener(ActivityMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.reloadData();
    }
}
