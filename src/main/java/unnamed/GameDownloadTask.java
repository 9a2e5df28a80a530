package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.GameDetailInfo;

/**
 * One game download asked for by a screen, waiting for the storage permission step
 * (DownloadPermissionListener): the screen, the game, and whether the backup address is used.
 */
public class GameDownloadTask {
    public final FragmentActivity owner;
    public final GameDetailInfo gameInfoHolder;
    public final boolean downloadPath;

    public GameDownloadTask(FragmentActivity owner, GameDetailInfo gameInfoHolder, boolean downloadPath) {
        this.owner = owner;
        this.gameInfoHolder = gameInfoHolder;
        this.downloadPath = downloadPath;
    }
}
