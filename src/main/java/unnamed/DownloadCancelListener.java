/*
 * Handles the click on the cancel download dialog. The dialog is always dismissed, but only a
 * which of 0 cancels the game's download by id. The matching entry is then taken out of the
 * fragment's downloading list, and the fragment refreshes only when that list held the entry.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;

public class DownloadCancelListener implements DialogInterface.OnClickListener {
    public final DownLoadGameFragment fragment;
    public final GameInfo gameInfo;
    public final GameDownloadInfo downloadInfo;

    public DownloadCancelListener(DownLoadGameFragment fragment, GameInfo gameInfo, GameDownloadInfo downloadInfo) {
        this.fragment = fragment;
        this.gameInfo = gameInfo;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A which of 0 is the first item of a list dialog; the standard dialog buttons use
        // negative constants and do not enter this branch.
        if (which == 0) {
            ServiceLocator.getService(DownloadManager2.class).cancelDownloadGame(this.gameInfo.getGameId());
            // The emptiness and contains checks make onDataChanged run only when an entry is
            // really removed.
            if (!CollectionUtil.isEmpty(this.fragment.downloadingList) && this.fragment.downloadingList.contains(this.downloadInfo)) {
                this.fragment.downloadingList.remove(this.downloadInfo);
                this.fragment.onDataChanged();
            }
        }
    }
}
