/*
 * Dialog button listener that, for any button, opens the download-storage dialog for a game and
 * carries along the activity, the game info and the force-download flag.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.GameInfo;

public class DownloadClickListener implements DialogInterface.OnClickListener{

    public final FragmentActivity activity;
    public final GameInfo info;
    public final boolean forceDownload;

    public DownloadClickListener(FragmentActivity activity, GameInfo info, boolean forceDownload) {
        this.activity = activity;
        this.info = info;
        this.forceDownload = forceDownload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Passes this listener to DownloadStorageCallback, which can read the activity, game and
        // force flag through its public fields.
        DialogHelper.show(activity, DialogHelper.DialogType.DOWNLOAD_GAME_STORAGE,
                new DownloadStorageCallback(this));
    }
}
