/*
 * Handles Handler messages for the CG detail activity. When a message's what matches the
 * activity's download hint code, it shows a cancelable dialog that offers to download the game.
 * The dialog has listeners for download, decline and dismissal.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.cg.control.CGDetailActivity;

/**
 * <p>
 * 类说明：通知下载处理器
 */
public final class CGDownloadPromptHandler implements Handler.Callback {
    public final CGDetailActivity activity;

    public CGDownloadPromptHandler(CGDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == activity.downloadHintWhat) {
            DialogBuilder3.create(activity, ResourceUtil.getString(R.string.cg_download_game_hint))
                    .setPositiveButton("下载游戏", new CGDownloadClickListener(CGDownloadPromptHandler.this))
                    .setNegativeButton("不用", NoOpDialogClickListener3.INSTANCE)
                    .setOnDismissListener(new DownloadDialogDismissListener(CGDownloadPromptHandler.this))
                    .setCancelable(true)
                    .show();
        }
        // Returning false means the Handler still runs its own handleMessage after this callback.
        return false;
    }
}
