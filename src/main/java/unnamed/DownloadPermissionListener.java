/*
 * Reacts to the download-confirmation result. On true it starts downloading the task's game to its
 * download path through DownloadManager2, with a DownloadStartCallback3 bound to this listener and
 * the task's owner. On false nothing happens.
 */
package unnamed;

public class DownloadPermissionListener implements DialogHelper.DownloadConfirmListener {
    public final GameDownloadTask params;

    public DownloadPermissionListener(GameDownloadTask task) {
        this.params = task;
    }

    @Override
    public void onResult(boolean showDialog) {
        if (showDialog) {
            DownloadManager2 downloadManager = ServiceLocator.get(DownloadManager2.class);
            int gameId = this.params.gameInfoHolder.getGameBasicInfo().getGameId();
            downloadManager.downloadGame(gameId, this.params.downloadPath, new DownloadStartCallback3(this, this.params.owner));
        }
    }
}
