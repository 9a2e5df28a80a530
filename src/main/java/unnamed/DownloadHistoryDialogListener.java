/*
 * Handles the option picked in the dialog for a paused download in the download history: start it
 * again, or cancel it and drop its row from the list.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.DownloadHistoryActivity;
import com.fenrelor.syb.model.GameInfo;

/**
 * 重新下载/删除/取消 of a paused download in the download history.
 */
public class DownloadHistoryDialogListener implements DialogInterface.OnClickListener {
    public final DownloadHistoryActivity activity;
    public final GameInfo gameInfo;

    public DownloadHistoryDialogListener(DownloadHistoryActivity activity, GameInfo gameInfo) {
        this.activity = activity;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the picked option's index: 0 downloads again, 1 cancels, and any other index
        // only closes the dialog.
        if (which == 0) {
            DownloadHelper.download(activity, gameInfo);
        } else if (which == 1) {
            ServiceLocator.get(DownloadManager2.class).cancelDownloadGame(gameInfo.getGameId());
            // The row is looked up after the cancel, so it is removed only if getDownloadInfo
            // still returns an object equal to the listed one.
            activity.downloadItems.remove(ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId()));
            activity.adapter.refreshItems(activity.downloadItems);
        }
        dialog.dismiss();
    }
}
