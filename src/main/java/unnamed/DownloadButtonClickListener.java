package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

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
     * 0 pauses, 1 installs, 2 opens the detail page, 3 reports the click and then opens the detail
     * page, and 4 starts the game. Other actions do nothing. Opening the detail page needs the
     * adapter's context to be a FragmentActivity.
     */
    @Override
    public void onClick(int clickAction, View view) {
        switch (clickAction) {
            case 1:
                ServiceLocator.get(DownloadManager2.class).installGame(gameInfo.getGameId(), new InstallGameCallback(this, GameCardAdapter.contextOf(adapter)));
                return;
            case 3:
                // The report must stay before case 2 so it is sent before the detail page opens.
                GameCardAdapter.logDownloadClick(adapter, gameInfo.getGameId());
                // falls through to open the detail page
            case 2: {
                // 跳转游戏详情页
                DownloadHelper.openDetail((FragmentActivity) GameCardAdapter.contextOf(adapter), gameInfo, false, "商品详情");
                return;
            }
            case 0:
                ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(gameInfo.getGameId());
                return;
            case 4:
                ServiceLocator.get(DownloadManager2.class).startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(), new StartGameCallback(this, GameCardAdapter.contextOf(adapter)));
                return;
            default:
        }
    }
}
