/*
 * Handles a dialog button: it reports a download click, then, only while some activity is on top,
 * starts a DownloadGameCommand for the game that the stat manager has queued.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.fenrelor.syb.app.App;

public final class ResumeDownloadClickListener implements DialogInterface.OnClickListener {
    public final PlayingKickOutCoroutine owner;

    public ResumeDownloadClickListener(PlayingKickOutCoroutine controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The click is reported before any check, so it is counted even when no download starts.
        this.owner.getController().getHelper().reportDownloadClick();
        App app = App.getInstance();
        // With no top activity, the click report is the only effect.
        if (app.getTopActivity() != null) {
            CGHelper.StatManager statManager = this.owner.getController().getHelper().getStatManager();
            boolean hasQueuedGame;
            if (statManager.getQueueGameId() != 0) {
                String bundleId = statManager.getGameBundleId2();
                // The null test comes first, so isBlank is never given null; a zero queue id or a
                // blank bundle id both count as nothing queued.
                hasQueuedGame = !(bundleId == null || StringUtils2.isBlank(bundleId));
            } else {
                hasQueuedGame = false;
            }

            // only continue when a game is queued with a usable bundle id
            CGHelper.StatManager queued = hasQueuedGame ? statManager : null;
            if (queued != null) {
                Context context = this.owner.getController().getHelper().getContext();
                int gameId = queued.getQueueGameId();
                String bundleId = queued.getGameBundleId2();
                (new DownloadGameCommand(context, null, gameId, bundleId)).execute();
            }
        }

    }
}
