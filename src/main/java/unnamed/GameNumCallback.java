/*
 * Handles the reply to the downloaded-games request for the my-page fragment: on success it counts
 * the games in the list and logs the count, and a failed, empty or wrongly typed reply is ignored.
 */
package unnamed;

import android.util.Log;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.model.GameInfoList;

/**
 * 我的游戏数量：请求下载过的游戏列表后记录数量
 */
public class GameNumCallback extends ResultCallback5 {
    public final MySelfFragment fragment;

    public GameNumCallback(MySelfFragment fragment, Object owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        if (code != 0 || args.length == 0 || !(args[0] instanceof GameInfoList)) {
            return;
        }
        GameInfoList list = (GameInfoList) args[0];
        // A list object whose inner list is null counts as zero games.
        int count = list.getGameInfoList() == null ? 0 : list.getGameInfoList().size();
        Log.d("test", "my game num: " + count);
    }
}
