package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

/**
 * Fresh game details for the local downloading records: each record gets the server's game info,
 * then the list is redrawn.
 */
public class LocalDownloadingCallback extends ResponseCallback {
    public final DownLoadGameFragment fragment;

    public LocalDownloadingCallback(DownLoadGameFragment fragment, Object owner) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // A failure keeps the local details silently.
        return true;
    }

    @Override
    public void onSuccess(int code, String msg, Object... args) {
        if (args.length == 0 || !(args[0] instanceof GameInfoList)) {
            return;
        }
        GameInfoList list = (GameInfoList) args[0];
        if (CollectionUtil.isEmpty(list.getGameInfoList())) {
            return;
        }
        for (GameInfo game : list.getGameInfoList()) {
            for (GameDownloadInfo info : fragment.downloadingList) {
                if (info != null && info.gameInfo != null && info.gameInfo.getGameId() == game.getGameId()) {
                    info.gameInfo = game;
                }
            }
        }
        fragment.onDataChanged();
    }
}
