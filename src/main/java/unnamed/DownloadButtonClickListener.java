package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

public class DownloadButtonClickListener implements DownloadProgressBtn.ProgressBtnClickListener {

    public final GameCardAdapter adapter;
    public final GameInfo gameInfo;

    public DownloadButtonClickListener(GameCardAdapter gameCardAdapter, GameInfo gameInfo) {
        this.adapter = gameCardAdapter;
        this.gameInfo = gameInfo;
    }

    /**
     * Waiting reports the click and then opens the detail page like paused. Other states do
     * nothing. Opening the detail page needs the adapter's context to be a FragmentActivity.
     */
    @Override
    public void onClick(int clickAction, View view) {
        switch (clickAction) {
            case GameDownloadInfo.STATE_DOWNLOADED:
                ServiceLocator.get(DownloadManager2.class).installGame(gameInfo.getGameId(), new InstallGameCallback(this, GameCardAdapter.contextOf(adapter)));
                return;
            case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                // The report must stay above the paused case so it is sent before the detail page opens.
                GameCardAdapter.logDownloadClick(adapter, gameInfo.getGameId());
                // falls through to open the detail page
            case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT: {
                // 跳转游戏详情页
                DownloadHelper.openDetail((FragmentActivity) GameCardAdapter.contextOf(adapter), gameInfo, false, "商品详情");
                return;
            }
            case GameDownloadInfo.STATE_IN_PROGRESS:
                ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(gameInfo.getGameId());
                return;
            case GameDownloadInfo.STATE_OPEN:
                ServiceLocator.get(DownloadManager2.class).startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(), new StartGameCallback(this, GameCardAdapter.contextOf(adapter)));
                return;
            default:
        }
    }
}
