package unnamed;

import android.content.Context;

import com.zalrezo.ddysdk.device.extendcommand.DdyDeviceExCommandHelper;

/**
 * What the cloud phone asks of the app through its extended-command channel: open (or download)
 * the game, or contact customer service. Each request runs as a Task; the task answers the cloud
 * phone itself.
 */
public abstract class ExCommandBase {
    public static final String CMD_DOWNLOAD_GAME = "ttwanplusdownloadGame";
    public static final String CMD_CONNECT_SERVICE = "ttwanplusconnectservice";

    /** How often the channel was opened again after a failure. */
    public int retryCount;

    public static int getRetryCount(ExCommandBase session) {
        return session.retryCount;
    }

    /** The task for one ext message, or null when the message asks for nothing the app knows. */
    public Task createTask(String message, Context context, DdyDeviceExCommandHelper helper, int gameId, String gameBundleId) {
        if (message == null) {
            return null;
        }
        if (message.contains(CMD_DOWNLOAD_GAME)) {
            return new DownloadGameCommand(context, helper, gameId, gameBundleId);
        }
        if (message.contains(CMD_CONNECT_SERVICE)) {
            return new CustomerServiceCommand(context, helper);
        }
        return null;
    }

    public void handleExtMessage(String message, Context context, DdyDeviceExCommandHelper helper, int gameId, String gameBundleId) {
        Task task = createTask(message, context, helper, gameId, gameBundleId);
        if (task == null) {
            Logger2.log("ExCommand", "unknown ext message: " + message);
            return;
        }
        Logger2.log("ExCommand", "run " + task);
        task.execute();
    }
}
