/*
 * The game's id, icon, bundle id and name are captured when the warning is built. On confirm, the
 * manager's skip flag is set and the cloud game start resumes through
 * checkCGHelper().onGameDataReady.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "继续" on the mobile-network warning: the warning is skipped from now on and the cloud game
 * starts.
 */
public class CloudGameNetConfirmListener implements DialogInterface.OnClickListener {
    public final H5gManager owner;
    public final int gameId;
    public final String gameIconUrl;
    public final String gameBundleId;
    public final String gameName;

    public CloudGameNetConfirmListener(H5gManager manager, int gameId, String gameIconUrl, String gameBundleId, String gameName) {
        this.owner = manager;
        this.gameId = gameId;
        this.gameIconUrl = gameIconUrl;
        this.gameBundleId = gameBundleId;
        this.gameName = gameName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is set before the start call, so it is already true when onGameDataReady runs.
        owner.skipMobileNetWarning = true;
        // The last two arguments, null and false, are fixed for this path.
        owner.checkCGHelper().onGameDataReady(gameId, gameIconUrl, gameBundleId, gameName, null, false);
    }
}
