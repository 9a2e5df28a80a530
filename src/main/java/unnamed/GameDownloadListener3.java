/*
 * Relays download events to a search adapter. Progress, pause, success, failure and state-change
 * events each refresh the row at pos in the adapter's card adapter. Failures first show the error
 * code and message as a toast, using the owner's context. Restart events are ignored.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import android.content.Context;

import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

public class GameDownloadListener3 implements IGameEvent.IGameDownloadEvent {
    public final GameSearchAdapter owner;

    public GameDownloadListener3(GameSearchAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onGameDownloadProgress(int pos, float downloadPercent, String downloadSpeed, String downloadL) {
        GameSearchAdapter.getCardAdapter(owner).refreshDownloadState(pos);
    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo gameDownloadItem) {

    }

    @Override
    public void onGameDownloadPause(int pos) {
        GameSearchAdapter.getCardAdapter(owner).refreshDownloadState(pos);
    }

    @Override
    public void onGameDownloadSuccess(int pos) {
        GameSearchAdapter.getCardAdapter(owner).refreshDownloadState(pos);
    }

    @Override
    public void onGameDownloadFailure(int pos, int currentState, int errorCode, String errorMsg) {
        Context context = GameSearchAdapter.getContext(owner);
        // The error toast is shown before the row is refreshed.
        UiUtils.toastError(context, errorCode, errorMsg);
        GameSearchAdapter.getCardAdapter(owner).refreshDownloadState(pos);
    }

    @Override
    public void onGameDownloadStateChange(int pos) {
        GameSearchAdapter.getCardAdapter(owner).refreshDownloadState(pos);
    }
}
