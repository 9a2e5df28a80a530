package unnamed;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.util.base.EventCenter;

/**
 * The web bridge's "downloadGame" command: the page's game (req.gameId) is downloaded, its detail
 * (/game/info) first, and the page hears the download's state and progress (JsGameDownloadListener).
 * A game already downloaded is installed (GameDownloadCallback2); one installed is started (GameLaunchCallback).
 */
public class DownloadPresenter implements ImagePickerDelegate.ErrorHandler {
    public final ErrorHost host;
    public int gameId;
    public TaskCallback callback;
    public boolean loading;

    public DownloadPresenter(ErrorHost host) {
        this.host = host;
        // Registered under the screen, so the listener goes when the screen does.
        EventCenter.addHandlerWithSource(host.activity, new JsGameDownloadListener(this));
    }

    @Override
    public String handle(JsBridgeMessage.JsBridgeRequest request, TaskCallback callback) {
        this.gameId = request.getGameId();
        this.callback = callback;
        if (!loading) {
            loading = true;
            DownloadManager2 manager = ServiceLocator.get(DownloadManager2.class);
            GameDownloadInfo info = manager.getDownloadInfo(gameId);
            if (info != null && info.state == GameDownloadInfo.STATE_OPEN) {
                manager.requestGameDetailNoCache(this, gameId, null, new GameLaunchCallback(this, host.context, manager, gameId));
            } else if (manager.isGameDownloaded(gameId)) {
                manager.installGame(gameId, new GameDownloadCallback2(this, host.context, info));
            } else {
                manager.requestGameDetailNoCache(this, gameId, null, new GameDetailCallback2(this, host.context));
            }
        }
        return null;
    }

    public static int getGameId(DownloadPresenter presenter) {
        return presenter.gameId;
    }

    public static TaskCallback getCallback(DownloadPresenter presenter) {
        return presenter.callback;
    }

    public static void setLoading(DownloadPresenter presenter, boolean loading) {
        presenter.loading = loading;
    }
}
