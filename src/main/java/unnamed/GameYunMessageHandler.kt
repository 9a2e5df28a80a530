/*
 * Routes event-tracking messages by their what code to EventTracker reports, reading each
 * message's arguments from its data bundle. The heartbeat and session branches report once, then
 * schedule the same message again after 10000 ms, so once started each keeps firing every ten
 * seconds. The cleanup branch runs only when both pending lists are set, and clears both after the
 * cleanup call.
 */
package unnamed

import android.os.Handler
import android.os.Message
import com.fenrelor.syb.app.dc.entity.EventPageInfo

/** Dispatches the event-tracking messages posted to [EventTracker.EventThread]. */
class GameYunMessageHandler(
    private val codes: EventTracker.EventThread
) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == codes.heartbeatWhat) {
            val gameId = msg.data.getString("extra_game_id", "")
            EventTracker.INSTANCE.reportH5Heartbeat(gameId)
            // Reposting with the same game id keeps the H5 heartbeat looping. A missing id falls
            // back to an empty string.
            codes.sendHeartbeatDelayed(gameId, 10000)

        } else if (msg.what == codes.sessionWhat) {
            EventTracker.INSTANCE.reportSessionHeartbeat()
            codes.sendSessionDelayed(10000)

        } else if (msg.what == codes.GAME_LOGIN_CLICK_WHAT) {
            val data = msg.data
            val gameId = data.getString("extra_game_id", "")
            val eventId = data.getString("extra_gameyun_event_id", "")
            val pageId = data.getString("extra_gameyun_page_id", "")
            // track 登录事件
            EventTracker.INSTANCE.reportClickEvent(gameId, pageId, eventId)

        } else if (msg.what == codes.clickWhat) {
            val data = msg.data
            val pageId = data.getString("pageId")
            val eventId = data.getString("eventId", "")
            val eventExt = data.getString("eventExt")
            EventTracker.INSTANCE.handleClickEvent(pageId, eventId, eventExt)

        } else if (msg.what == codes.pageExposureWhat) {
            val data = msg.data
            val pageId = data.getString("pageId", "")
            val pageExt = data.getString("pageExt")
            EventTracker.INSTANCE.recordPageExposure(pageId, pageExt)

        } else if (msg.what == codes.pageQuitWhat) {
            val data = msg.data
            val pageId = data.getString("pageId", "")
            EventTracker.INSTANCE.recordPageQuit(pageId)

        } else if (msg.what == codes.cleanupWhat) {
            val pages: List<EventPageInfo>? = codes.pendingTempList
            if (pages != null) {
                val pageMap: List<EventPageInfo>? = codes.pendingPages
                if (pageMap != null) {
                    // msg.obj must be a boxed Int holding the top page's hash code, or the cast
                    // throws.
                    val topPageHashCode = msg.obj as Int
                    // 清理废弃列表中页面信息
                    EventTracker.reporter.cleanUpPages(topPageHashCode, pages, pageMap)
                    // reset
                    codes.pendingTempList = null
                    codes.pendingPages = null
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback for every
        // message.
        return false
    }
}
