/*
 * Runs a command that either launches an installed game or moves it forward through downloading,
 * then reports success to the device helper. execute asks DownloadManager2 whether the bundle is
 * installed; if so, it starts the game and stops there. Otherwise it branches on the stored
 * download state: the in-progress and open states only show a toast, interrupted or waiting states
 * request fresh game details, and a downloaded game is handed to the installer. The app's current
 * top activity is passed to the detail and install callbacks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import com.zalrezo.ddysdk.device.extendcommand.DdyDeviceExCommandHelper;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.CGReplyStatus;
import com.fenrelor.syb.model.GameDownloadInfo;

/**
 * Command that opens the game if it is installed, otherwise acts on its download state.
 */
public final class DownloadGameCommand implements Task {
    public final Context context;
    public final DdyDeviceExCommandHelper deviceHelper;
    public final int gameId;
    public final String bundleId;

    /**
     * The context and bundle ID must be non-null, while deviceHelper may be null, in which case no
     * reply is sent.
     */
    public DownloadGameCommand(Context context, DdyDeviceExCommandHelper deviceHelper, int gameId, String gameBundleId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(gameBundleId, "gameBundleId");
        this.context = context;
        this.deviceHelper = deviceHelper;
        this.gameId = gameId;
        this.bundleId = gameBundleId;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void execute() {
        DownloadManager2 downloadManager = ServiceLocator.getService(DownloadManager2.class);
        if (downloadManager.isGameInstalled(bundleId)) {
            Logger2.info("已安装，正在打开游戏");
            // Returning here skips the reply to the device helper, so opening an installed game
            // reports nothing.
            ServiceLocator.getService(DownloadManager2.class).startGame(this.gameId, this.bundleId, new ErrorResponseCallback(this, this.context));
            return;
        } else {
            GameDownloadInfo downloadInfo = downloadManager.getDownloadInfo(this.gameId);
            // Missing download info is treated as waiting to download, which requests the game detail.
            int state = downloadInfo != null ? downloadInfo.state : GameDownloadInfo.STATE_WAIT_DOWNLOAD;
            // States outside the listed cases do nothing here but still lead to the success reply
            // below.
            switch (state) {
                case GameDownloadInfo.STATE_IN_PROGRESS:
                    UiUtils.showToast(this.context, "下载中...");
                    break;
                case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT:
                case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                    App appContext = App.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(appContext, "App.getAppContext()");
                    Activity topActivity = appContext.getTopActivity();
                    downloadManager.requestGameDetailNoCache(this, this.gameId, null, new GameDetailCallback(topActivity));
                    break;
                case GameDownloadInfo.STATE_OPEN:
                    UiUtils.showToast(this.context, "下载完成");
                    break;
                case GameDownloadInfo.STATE_DOWNLOADED:
                    UiUtils.showToast(this.context, "已下载完成");
                    App appContext2 = App.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(appContext2, "App.getAppContext()");
                    Activity topActivity2 = appContext2.getTopActivity();
                    downloadManager.installGame(this.gameId, new InstallCheckCallback(topActivity2));
                    break;
            }
        }
        // The reply is sent on every path where the game was not installed, whatever the download
        // state was.
        if (this.deviceHelper != null) {
            this.deviceHelper.sendMsg("ttwanplusdownloadGame", CGReplyStatus.SUCCESS.getCode());
        }
    }

    /**
     * Returns a fixed label rather than any of the command's data.
     */
    @Override
    public String toString() {
        return "下载游戏命令";
    }
}
