/*
 * Maps the download button's state to one action: pause a running download, install a finished
 * package, start or resume a download through DownloadHelper, or launch an installed game. Install
 * and launch pass callbacks built with the adapter's activity, and any other state does nothing.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

/**
 * Download button of a home-feed picture block, by the button's state as DownloadButtonClickListener2
 * does for the game rows.
 */
public class HomeImageDownloadClickListener implements DownloadProgressBtn.ProgressBtnClickListener {
    public final HomeImageAdapter adapter;
    public final GameInfo gameInfo;

    public HomeImageDownloadClickListener(HomeImageAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(int state, View view) {
        switch (state) {
            case GameDownloadInfo.STATE_IN_PROGRESS:
                ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(gameInfo.getGameId());
                return;
            case GameDownloadInfo.STATE_DOWNLOADED:
                ServiceLocator.get(DownloadManager2.class).installGame(gameInfo.getGameId(),
                        new InstallPackageCheckCallback(this, HomeImageAdapter.getActivity(adapter)));
                return;
            case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT:
            case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                // Both states start the download the same way, but only a fresh start from the
                // waiting state is tracked with the game's name; resuming an interrupted download
                // is not counted.
                if (state == GameDownloadInfo.STATE_WAIT_DOWNLOAD) {
                    PageTracker.trackEvent("home_image_download", gameInfo.getGameName());
                }
                // The adapter's activity is cast to FragmentActivity, so the adapter must be
                // hosted in one.
                DownloadHelper.download((FragmentActivity) HomeImageAdapter.getActivity(adapter), gameInfo, false, "首页图片");
                return;
            case GameDownloadInfo.STATE_OPEN:
                ServiceLocator.get(DownloadManager2.class).startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(),
                        new ErrorOnlyCallback(this, HomeImageAdapter.getActivity(adapter)));
                return;
            default:
        }
    }
}
