/*
 * Acts on a tap of a discount-list download button according to the button's current state. The
 * open state starts the game, in progress pauses its download, and downloaded installs it. The
 * waiting and interrupted states open the game's detail page, and waiting first records the click
 * through the adapter. Start and install pass callbacks built with the adapter's context, and any
 * other state is ignored.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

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
            case GameDownloadInfo.STATE_OPEN:
                ServiceLocator.getService(DownloadManager2.class).startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(),
                        new SpecialCaseCallback4(this, host.context));
                break;
            case GameDownloadInfo.STATE_IN_PROGRESS:
                ServiceLocator.getService(DownloadManager2.class).pauseDownloadGame(gameInfo.getGameId());

                break;
            case GameDownloadInfo.STATE_DOWNLOADED:
                ServiceLocator.getService(DownloadManager2.class).installGame(gameInfo.getGameId(),
                        new ApkCheckCallback(this, host.context));
                break;
            case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                // Waiting records the click, then shares the detail-page path of paused.
                host.trackDownloadClick(gameInfo.getGameId());
                // falls through to open the detail page
            case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT:
                // The adapter's context is cast to FragmentActivity, so it must be one.
                DownloadHelper.openGameDetail((FragmentActivity) host.context,gameInfo, false, "商品详情");
                break;
            default:
                break;
        }
    }
}
