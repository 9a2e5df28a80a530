/*
 * Attaches each GameInfo from a list result to the local download records with the same game id,
 * then redraws the rows once.
 */
package unnamed;

import com.fenrelor.syb.client.myself.DownloadHistoryActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

/**
 * Fresh game details for the local download records, then the rows are redrawn.
 */
public class DownloadingGameCallback extends ResponseCallback {
    public final DownloadHistoryActivity activity;

    public DownloadingGameCallback(DownloadHistoryActivity activity, Object owner) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, Object... args) {
        // When the result is missing, is not a GameInfoList, or is empty, nothing is attached and
        // nothing is redrawn.
        if (args.length == 0 || !(args[0] instanceof GameInfoList) || CollectionUtil.isEmpty(((GameInfoList) args[0]).getGameInfoList())) {
            return;
        }
        for (GameInfo game : ((GameInfoList) args[0]).getGameInfoList()) {
            for (Object item : activity.downloadItems) {
                // Every record with a matching id gets the game, and a game without a record is
                // ignored. If the result lists one id twice, the later entry is the one kept.
                if (item instanceof GameDownloadInfo && ((GameDownloadInfo) item).gameId == game.getGameId()) {
                    ((GameDownloadInfo) item).gameInfo = game;
                }
            }
        }
        activity.adapter.refreshItems(activity.downloadItems);
    }
}
