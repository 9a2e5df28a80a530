package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Runs the statistics work posted to EventTracker's event thread, one message at a time: H5 game
 * heartbeats (every minute while the game runs) and app session heartbeats (every five minutes),
 * clicks, page exposure and quit, and the clean-up of stored pages.
 */
public class MessageHandler implements Handler.Callback {
    public static final long H5_HEARTBEAT_INTERVAL = 60 * 1000L;
    public static final long SESSION_HEARTBEAT_INTERVAL = 5 * 60 * 1000L;

    public final EventTracker.EventThread thread;

    public MessageHandler(EventTracker.EventThread thread) {
        this.thread = thread;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Bundle data = msg.getData();
        if (msg.what == thread.HEARTBEAT_WHAT) {
            String gameId = data.getString("extra_game_id");
            EventTracker.INSTANCE.reportH5Heartbeat(gameId);
            thread.sendHeartbeatDelayed(gameId, H5_HEARTBEAT_INTERVAL);
        } else if (msg.what == thread.SESSION_WHAT) {
            EventTracker.INSTANCE.reportSessionHeartbeat();
            thread.sendSessionDelayed(SESSION_HEARTBEAT_INTERVAL);
        } else if (msg.what == thread.CLICK_WHAT) {
            EventTracker.INSTANCE.handleClickEvent(data.getString("pageId"), data.getString("eventId"), data.getString("eventExt"));
        } else if (msg.what == thread.PAGE_EXPOSURE_WHAT) {
            EventTracker.INSTANCE.recordPageExposure(data.getString("pageId"), data.getString("pageExt"));
        } else if (msg.what == thread.PAGE_QUIT_WHAT) {
            EventTracker.INSTANCE.recordPageQuit(data.getString("pageId"));
        } else if (msg.what == thread.GAME_LOGIN_CLICK_WHAT) {
            EventTracker.INSTANCE.reportClickEvent(data.getString("extra_game_id"), data.getString("extra_gameyun_page_id"),
                    data.getString("extra_gameyun_event_id"));
        } else if (msg.what == thread.CLEANUP_WHAT) {
            if (thread.pendingTempList != null && thread.pendingPages != null) {
                EventTracker.reporter.cleanUpPages((Integer) msg.obj, thread.pendingTempList, thread.pendingPages);
            }
        } else {
            return false;
        }
        return true;
    }
}
