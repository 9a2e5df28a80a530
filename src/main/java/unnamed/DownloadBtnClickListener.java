package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

/**
 * Handles a download-button click for a DiscountLimitListAdapter row, choosing the action from the
 * button state.
 */
public class DownloadBtnClickListener implements DownloadProgressBtn.ProgressBtnClickListener {
    public final DiscountLimitListAdapter host;
    public final GameInfo gameInfo;

    public DownloadBtnClickListener(DiscountLimitListAdapter host, GameInfo gameInfo) {
        this.host = host;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(int state, View v) {
        switch (state) {
            // 4 starts the game, 0 pauses the download and 1 installs it.
            case 4:
                ServiceLocator.getService(DownloadManager2.class).startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(),
                        new SpecialCaseCallback4(this, host.context));
                break;
            case 0:
                ServiceLocator.getService(DownloadManager2.class).pauseDownloadGame(gameInfo.getGameId());

                break;
            case 1:
                ServiceLocator.getService(DownloadManager2.class).installGame(gameInfo.getGameId(),
                        new ApkCheckCallback(this, host.context));
                break;
            case 3:
                // State 3 records the click, then shares the detail-page path of state 2.
                host.trackDownloadClick(gameInfo.getGameId());
                // falls through to open the detail page
            case 2:
                // The host context is cast to FragmentActivity, so any other Context throws
                // ClassCastException here.
                DownloadHelper.openGameDetail((FragmentActivity) host.context,gameInfo, false, "商品详情");
                break;
            default:
                break;
        }
    }
}
