/*
 * Keeps rows in the search result adapter in step with game downloads. Every event except restart
 * refreshes the row for the reported game id through the host's card adapter. Restart is ignored,
 * failure shows an error toast before the refresh, and progress also writes a debug log line.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

public class GameDownloadEventListener implements com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent {

    public final SearchOtherGameAdapter host;

    public GameDownloadEventListener(SearchOtherGameAdapter host) {
        this.host = host;
    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {
    }

    @Override
    public void onGameDownloadPause(int gameId) {
        // Pause, state change, progress and success each refresh only the row for that id, not the
        // whole list.
        SearchOtherGameAdapter.getCardAdapter(this.host).refreshGameItem(gameId);
    }

    @Override
    public void onGameDownloadFailure(int gameId, int errorCode, int statusCode, String message) {
        // The error toast is built from the status code and message before the row is refreshed.
        UiUtils.toastError(this.host.context, statusCode, message);
        SearchOtherGameAdapter.getCardAdapter(this.host).refreshGameItem(gameId);
    }

    @Override
    public void onGameDownloadStateChange(int gameId) {
        SearchOtherGameAdapter.getCardAdapter(this.host).refreshGameItem(gameId);
    }

    @Override
    public void onGameDownloadProgress(int id, float progress, String down_speed, String need_time) {
        // Logs on every progress tick, so this line runs as often as progress updates arrive.
        Logger2.debug("qingbo", "checkedUpdateDownload gameID = " + id);
        SearchOtherGameAdapter.getCardAdapter(this.host).refreshGameItem(id);
    }

    @Override
    public void onGameDownloadSuccess(int gameId) {
        SearchOtherGameAdapter.getCardAdapter(this.host).refreshGameItem(gameId);
    }
}
