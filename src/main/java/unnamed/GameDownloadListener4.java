package unnamed;

public class GameDownloadListener4 implements DialogHelper.DownloadConfirmListener {
    public final GameDownloadTask holder;

    public GameDownloadListener4(GameDownloadTask downloadMeta) {
        this.holder = downloadMeta;
    }

    @Override
    public void onResult(boolean granted) {
        // Declining does nothing; confirming starts the download by game id (downloadPath tells
        // whether the backup address is used).
        if (granted) {
            ServiceLocator.getService(DownloadManager2.class).downloadGame(holder.gameInfoHolder.getGameBasicInfo().getGameId(), holder.downloadPath, new DownloadStartCallback2(this, holder.owner));
        }
    }
}
