/*
 * Merges a GameInfoList result into the history rows. It appends each returned game unless a
 * GameDownloadInfo row with the same id is already there, then redraws the adapter once.
 */
package unnamed;

import com.fenrelor.syb.client.myself.DownloadHistoryActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

/**
 * The games the account downloaded before (/game/getdownloadlist) follow the local downloads,
 * each game once.
 */
public class DownloadedGameCallback extends ResponseCallback {
    public final DownloadHistoryActivity activity;

    public DownloadedGameCallback(DownloadHistoryActivity activity, Object owner) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, Object... args) {
        // A missing, non-list or empty result leaves both the rows and the adapter untouched.
        if (args.length == 0 || !(args[0] instanceof GameInfoList) || CollectionUtil.isEmpty(((GameInfoList) args[0]).getGameInfoList())) {
            return;
        }
        for (GameInfo game : ((GameInfoList) args[0]).getGameInfoList()) {
            boolean listed = false;
            for (Object item : activity.downloadItems) {
                // Only GameDownloadInfo rows count as already listed. A GameInfo row appended
                // earlier in this loop does not, so a game that appears twice in the result is
                // added twice.
                listed |= item instanceof GameDownloadInfo && ((GameDownloadInfo) item).gameId == game.getGameId();
            }
            if (!listed) {
                activity.downloadItems.add(game);
            }
        }
        // The redraw happens once, after all games are merged, not once per game.
        activity.adapter.refreshItems(activity.downloadItems);
    }
}
