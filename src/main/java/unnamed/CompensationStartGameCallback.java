/*
 * A successful start is logged as an analytics event with the game's name. Other outcomes are left
 * to ResponseCallback.
 */
package unnamed;

import android.content.Context;

/**
 * 启动补偿游戏的结果：启动失败时提示
 */
public class CompensationStartGameCallback extends ResponseCallback {
    public final CompensationDownloadListener listener;

    public CompensationStartGameCallback(CompensationDownloadListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, String msg, Object... result) {
        // The game name comes from listener.activity.gameDetail, which must be loaded by the time
        // the start succeeds.
        PageTracker.logEvent("event_compensation_start_game",
                listener.activity.gameDetail.getGameBasicInfo().getGameName());
    }
}
