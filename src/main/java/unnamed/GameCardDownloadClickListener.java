package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

/**
 * Download button of a game card row: pause, install, download (tracked, with the list's page
 * name as source) or start, by the button state.
 */
public class GameCardDownloadClickListener implements DownloadProgressBtn.ProgressBtnClickListener {
    public final GameListAdapter2 adapter;
    public final GameInfo gameInfo;

    public GameCardDownloadClickListener(GameListAdapter2 adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(int clickType, View view) {
        switch (clickType) {
            //暂停
            case GameDownloadInfo.STATE_IN_PROGRESS:
                ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(gameInfo.getGameId());
                break;
            //安装
            case GameDownloadInfo.STATE_DOWNLOADED:
                ServiceLocator.get(DownloadManager2.class).installGame(gameInfo.getGameId(),
                        new GameDeletedCheckCallback(this, GameListAdapter2.contextOf(adapter)));
                break;
            //下载
            case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT:
            case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                adapter.trackDownloadClick(gameInfo.getGameId(), gameInfo.getGameName());
                // The adapter's context must be a FragmentActivity, or the cast throws.
                DownloadHelper.startDownload((FragmentActivity) GameListAdapter2.contextOf(adapter), gameInfo, false, adapter.pageName);
                break;
            //启动游戏
            case GameDownloadInfo.STATE_OPEN:
                ServiceLocator.get(DownloadManager2.class).startGame(gameInfo.getGameId(),
                        gameInfo.getGameBundleId(), new StartGameCallback(this, GameListAdapter2.contextOf(adapter)));
                break;
            default:
                break;
        }
    }
}
