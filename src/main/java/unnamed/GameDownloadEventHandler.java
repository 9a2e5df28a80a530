/*
 * Redraws the first-launch game collection dialog on every download event by rebinding its whole
 * list, so each game button reads its current state. A failure also shows a toast when the dialog
 * has a context. Events for any game trigger the refresh, not only those shown in the dialog.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.widget.dialog.FirstLaunchGameCollectionDialog;

/**
 * Download events while the first-launch collection dialog is open: its game buttons are redrawn
 * with the new state; a failure is also shown as a toast.
 */
public class GameDownloadEventHandler implements IGameEvent.IGameDownloadEvent {
    public final FirstLaunchGameCollectionDialog dialog;

    public GameDownloadEventHandler(FirstLaunchGameCollectionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Events carry only a game id, so every row is rebound rather than finding the changed one.
     */
    private void refresh() {
        RecyclerView list = dialog.recyclerView;
        // The list or its adapter may be null; the event then redraws nothing.
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onGameDownloadFailure(int gameId, int errorCode, int statusCode, String message) {
        // When getContext is null, only the toast is skipped; the refresh below still runs.
        if (dialog.getContext() != null) {
            UiUtils.toastError(dialog.getContext(), errorCode, message);
        }
        refresh();
    }

    @Override
    public void onGameDownloadPause(int gameId) {
        refresh();
    }

    @Override
    public void onGameDownloadProgress(int gameId, float progress, String downloadSpeed, String progressDesc) {
        refresh();
    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo downloadInfo) {
        refresh();
    }

    @Override
    public void onGameDownloadStateChange(int gameId) {
        refresh();
    }

    @Override
    public void onGameDownloadSuccess(int gameId) {
        refresh();
    }
}
