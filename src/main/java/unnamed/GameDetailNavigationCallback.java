/*
 * Once the result arrives, hides the loading indicator and opens a detail screen for the stored
 * game id and name. Code 0 opens toGameDetailInfo with a null third argument, and any other code
 * opens toNewGameDetail with false.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

public class GameDetailNavigationCallback extends ResultCallback5 {
    public final GameManager manager;
    public final Context context;
    public final int gameId;
    public final String gameName;

    public GameDetailNavigationCallback(GameManager manager, Object owner, Context context, int gameId, String gameName) {
        super(owner);
        this.manager = manager;
        this.context = context;
        this.gameId = gameId;
        this.gameName = gameName;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        if (code == 0) {
            NavigationUtil.getInstance().toGameDetailInfo(this.context, this.gameId, null, this.gameName);
        } else {
            NavigationUtil.getInstance().toNewGameDetail(this.context, Integer.valueOf(this.gameId), Boolean.valueOf(false), this.gameName);
        }
    }
}
