package unnamed;

public class GameDownloadListener4 implements DialogHelper.DownloadConfirmListener {
    public final GameDownloadRequest holder;

    public GameDownloadListener4(GameDownloadRequest downloadMeta) {
        this.holder = downloadMeta;
    }

    @Override
    public void onResult(boolean z) {
        // Declining does nothing; confirming starts the download by game id into the request's
        // save path.
        if (z) {
            ServiceLocator.getService(DownloadManager2.class).downloadGame(holder.gameData.getGameBasicInfo().getGameId(), holder.savePath, new GameDownloadCallback(this, holder.listener));
        }
    }
}
