/*
 * Click handler for a service-list download button that maps the button's state to an action for
 * the game in the GameServiceInfo. Downloaded games are installed and running downloads are paused
 * through DownloadManager2. Open-state games are launched through DownloadManager2. Waiting or
 * interrupted games are downloaded through DownloadHelper, with the adapter supplying the context
 * that is passed along.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

public class DownloadButtonListener implements DownloadProgressBtn.ProgressBtnClickListener {
    public final ServiceListAdapter adapter;
    public final GameServiceInfo info;

    public DownloadButtonListener(ServiceListAdapter adapter, GameServiceInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * Waiting relays the click and then downloads like paused. Other values do nothing.
     */
    @Override
    public void onClick(int status, View btnView) {
        switch (status) {
            case GameDownloadInfo.STATE_DOWNLOADED: {
                DownloadManager2 manager = ServiceLocator.getService(DownloadManager2.class);
                Context activity = ServiceListAdapter.activityOf(adapter);
                // The install callback receives the adapter's context together with this listener.
                manager.installGame(info.getGameId(), new PackageDeleteCheckCallback(this, activity));
                break;
            }
            case GameDownloadInfo.STATE_IN_PROGRESS: {
                DownloadManager2 manager = ServiceLocator.getService(DownloadManager2.class);
                manager.pauseDownloadGame(info.getGameId());
                break;
            }
            case GameDownloadInfo.STATE_OPEN: {
                Context activity = ServiceListAdapter.activityOf(adapter);
                DownloadManager2 manager = ServiceLocator.getService(DownloadManager2.class);
                // Launching needs both the game ID and the bundle ID from the service info.
                manager.startGame(info.getGameId(), info.getGameBundleId(),
                        new SpecialCaseCallback3(this, activity));
                break;
            }
            case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                // The relay runs before the download below, and that order holds for every
                // click while waiting.
                ServiceListAdapter.downloadButtonClick(adapter, info.getGameId(), info.getGameName());
                // falls through to the download
            case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT: {
                // The context is cast to FragmentActivity, so this branch needs the adapter to
                // hold one; any other context type throws ClassCastException.
                Context activity = ServiceListAdapter.activityOf(adapter);
                // The service info is converted to a GameInfo because that is the type
                // DownloadHelper.download takes.
                GameInfo gameInfo = info.toGameInfo();
                DownloadHelper.download((FragmentActivity) activity, gameInfo);
                break;
            }

        }
    }
}
