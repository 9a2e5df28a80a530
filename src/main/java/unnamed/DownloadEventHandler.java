/*
 * Listens to game download events. For each of the six kinds, it hands the activity's
 * downloadItems back to its adapter, whose refreshItems reassigns the list and calls
 * notifyDataSetChanged. The whole list is redrawn, whichever game the event concerns.
 */
package unnamed;

import com.fenrelor.syb.client.myself.DownloadHistoryActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

/**
 * Every download event redraws the rows of the download history.
 */
public class DownloadEventHandler implements IGameEvent.IGameDownloadEvent {
    public final DownloadHistoryActivity activity;

    public DownloadEventHandler(DownloadHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameDownloadFailure(int gameId, int errorCode, int statusCode, String message) {
        // activity.adapter must be set before this handler receives events, or the call fails with
        // a null reference.
        activity.adapter.refreshItems(activity.downloadItems);
    }

    @Override
    public void onGameDownloadPause(int gameId) {
        activity.adapter.refreshItems(activity.downloadItems);
    }

    @Override
    public void onGameDownloadProgress(int gameId, float progress, String downloadSpeed, String progressDesc) {
        activity.adapter.refreshItems(activity.downloadItems);
    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo downloadInfo) {
        activity.adapter.refreshItems(activity.downloadItems);
    }

    @Override
    public void onGameDownloadStateChange(int gameId) {
        activity.adapter.refreshItems(activity.downloadItems);
    }

    @Override
    public void onGameDownloadSuccess(int gameId) {
        activity.adapter.refreshItems(activity.downloadItems);
    }
}
