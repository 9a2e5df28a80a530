/*
 * Fills the delete-game list screen from a fetched game list. An error dismisses the loading
 * indicator and shows a toast. Success reads a GameInfoList from args[0] and appends a
 * wait-to-download record to the activity's gameList for each game that qualifies. It then calls
 * onDataChanged so the screen redraws.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.mygame.DeleteGameListActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

public class DeleteGameListCallback extends ResponseCallback{
    public final DeleteGameListActivity activity;

    public DeleteGameListCallback(DeleteGameListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean hasSpecialCase(int requestCode) {
        return true;
    }

    @Override
    public void onSpecial(int commandId, String responseMsg, Object... args) {
        UiUtils.dismissLoading();
        UiUtils.toastError(activity, commandId, responseMsg);
    }

    @Override
    public void onSuccess(int commandId, String responseMsg, Object... args) {
        UiUtils.dismissLoading();
        GameInfoList list = (GameInfoList) args[0];
        // A null or empty list returns before onDataChanged, so the screen is not told to redraw.
        if (list == null || CollectionUtil.isEmpty(list.getGameInfoList())){
            return;
        }
        for (GameInfo game : list.getGameInfoList()){
            GameDownloadInfo downloadInfo = ServiceLocator.getService(DownloadManager2.class).getDownloadInfo(game.getGameId());
            // Keeps only games with no download record or one waiting to download, and skips H5 games.
            if (downloadInfo != null && downloadInfo.state != GameDownloadInfo.STATE_WAIT_DOWNLOAD){
                continue;
            }
            if (game.isH5Game()){
                continue;
            }
            // A fresh record in STATE_WAIT_DOWNLOAD is built instead of reusing the manager's record.
            GameDownloadInfo gameDownloadInfo = new GameDownloadInfo();
            gameDownloadInfo.state = GameDownloadInfo.STATE_WAIT_DOWNLOAD;
            gameDownloadInfo.gameInfo = game;
            // Records are appended and nothing is cleared, so gameList keeps any entries it
            // already held.
            activity.gameList.add(gameDownloadInfo);
        }
        activity.onDataChanged();
    }
}
