/*
 * Merges a server game list into the fragment's installed list. onSuccess reads the GameInfoList
 * from args[0] and keeps only games that are not H5, have a bundle id, are found on the device by
 * the PackageManager and are not yet in fragment.installedList. Each kept game is wrapped as an
 * open-state GameDownloadInfo and appended, and fragment.onDataChanged is called once after the
 * loop.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

/**
 * Adds the account's downloaded games that are installed on this device to the installed list.
 */
public class InstalledGameRequestCallback extends ResponseCallback {
    public final InstalledGameFragment fragment;

    public InstalledGameRequestCallback(InstalledGameFragment fragment, Object owner) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // A failure keeps the locally known installed games.
        return true;
    }

    @Override
    public void onSuccess(int code, String msg, Object... args) {
        // A bad payload or a fragment without a context returns before anything is added or
        // onDataChanged is called.
        if (args.length == 0 || !(args[0] instanceof GameInfoList) || fragment.getContext() == null) {
            return;
        }
        GameInfoList list = (GameInfoList) args[0];
        if (CollectionUtil.isEmpty(list.getGameInfoList())) {
            return;
        }
        PackageManager pm = fragment.getContext().getPackageManager();
        for (GameInfo game : list.getGameInfoList()) {
            if (game.isH5Game() || StringUtils2.isEmpty(game.getGameBundleId()) || contains(game.getGameId())) {
                continue;
            }
            try {
                // Used only as an install check with flags 0: NameNotFoundException means the
                // package is not installed, so the game is skipped.
                pm.getPackageInfo(game.getGameBundleId(), 0);
            } catch (PackageManager.NameNotFoundException notInstalled) {
                continue;
            }
            GameDownloadInfo info = new GameDownloadInfo();
            info.state = GameDownloadInfo.STATE_OPEN;
            info.gameInfo = game;
            fragment.installedList.add(info);
        }
        fragment.onDataChanged();
    }

    /**
     * Scans the list as it grows, so a game repeated in one response is added once; null entries
     * and entries without gameInfo are ignored.
     */
    private boolean contains(int gameId) {
        for (GameDownloadInfo info : fragment.installedList) {
            if (info != null && info.gameInfo != null && info.gameInfo.getGameId() == gameId) {
                return true;
            }
        }
        return false;
    }
}
