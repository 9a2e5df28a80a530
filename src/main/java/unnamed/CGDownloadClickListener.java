package unnamed;

import android.content.DialogInterface;

/**
 * "Download the game" on the cloud-phone play screen's prompt: the game being played is opened if
 * installed, otherwise its download starts (as the cloud phone's own download command does).
 */
public final class CGDownloadClickListener implements DialogInterface.OnClickListener {
    public final CGDownloadPromptHandler handler;

    public CGDownloadClickListener(CGDownloadPromptHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new DownloadGameCommand(handler.activity, null, handler.activity.gameId, handler.activity.gameBundleId).execute();
    }
}
