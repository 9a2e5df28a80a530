/*
 * When run, has the given GameListFragment check its download tasks and then update its search
 * colour, in that order.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;

/**
 * 搜索游戏刷新UI任务
 */
public class GameListRefreshTask implements Runnable {
    public final GameListFragment fragment;

    public GameListRefreshTask(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.checkDownLoadTask();
        fragment.updateSearchColor();
    }
}
