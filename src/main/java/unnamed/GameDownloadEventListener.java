package unnamed;

import com.fenrelor.syb.model.GameDownloadInfo;

public class GameDownloadEventListener implements com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent {

    public final GameSearchHost host;

    public GameDownloadEventListener(GameSearchHost host) {
        this.host = host;
    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {
    }

    @Override
    public void onGameDownloadPause(int i) {
        GameSearchHost.getAdapter(this.host).notifyGameChanged(i);
    }

    @Override
    public void onGameDownloadFailure(int i, int isRetry, int i2, String progress) {
        // The error toast is built from i2 and the string argument before the row is refreshed.
        ToastHelper.toastError(this.host.context, i2, progress);
        GameSearchHost.getAdapter(this.host).notifyGameChanged(i);
    }

    @Override
    public void onGameDownloadStateChange(int i) {
        GameSearchHost.getAdapter(this.host).notifyGameChanged(i);
    }

    @Override
    public void onGameDownloadProgress(int id, float progress, String down_speed, String need_time) {
        // Logs on every progress callback, then refreshes that game's row like the other events.
        Logger2.debug("qingbo", "checkedUpdateDownload gameID = " + id);
        GameSearchHost.getAdapter(this.host).notifyGameChanged(id);
    }

    @Override
    public void onGameDownloadSuccess(int i) {
        GameSearchHost.getAdapter(this.host).notifyGameChanged(i);
    }
}
