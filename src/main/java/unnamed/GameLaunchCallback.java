/*
 * Reacts to the game detail request made before launching a game from a list position. On success
 * it starts the game by its bundle id, reports an ApiResult with code 0 and a JsDownloadBackInfo
 * for the presenter's game to the presenter's callback, then clears the presenter's loading state.
 * Special errors run the base handling and also clear that state.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.JsDownloadBackInfo;

public class GameLaunchCallback extends ResponseCallback {

    public final DownloadPresenter presenter;
    public final DownloadManager2 launcher;
    public final int position;

    public GameLaunchCallback(DownloadPresenter presenter, Context context, DownloadManager2 launcher, int position) {
        super(context);
        this.presenter = presenter;
        this.launcher = launcher;
        this.position = position;
    }

    @Override
    public void onSpecial(int errorCode, String errorMsg, Object... datas) {
        super.onSpecial(errorCode, errorMsg, datas);
        DownloadPresenter.setLoading(presenter, false);
    }

    @Override
    public void onSuccess(int resultCode, String resultMsg, Object... datas) {
        GameDetailNewInfo data = (GameDetailNewInfo) datas[0];
        launcher.startGame(position, data.getGameBasicInfo().getGameBundleId(), null);
        DownloadPresenter.getCallback(presenter).onResult(new ApiResult(0, new JsDownloadBackInfo(DownloadPresenter.getGameId(presenter), 4, 0)));
        DownloadPresenter.setLoading(presenter, false);
    }

    @Override
    public boolean hasSpecialCase(int errorCode) {
        return true;
    }
}
