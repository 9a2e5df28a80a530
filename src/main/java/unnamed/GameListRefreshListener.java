/*
 * Pull-to-refresh handler that records a refresh tracking event and then has the game list
 * fragment request its first page again, passing true.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;

public class GameListRefreshListener implements OnRefreshDataListener {
    public final GameListFragment fragment;

    public GameListRefreshListener(GameListFragment gameListFragment) {
        this.fragment = gameListFragment;
    }

    @Override // unnamed.OnRefreshDataListener
    public void onRefresh() {
        PageTracker.trackEvent("event_home_game_list_refresh");
        this.fragment.firstRequestGameList(true);
    }
}
