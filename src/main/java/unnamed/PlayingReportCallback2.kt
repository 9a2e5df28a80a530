/*
 * Handles the result of a playing report by posting bus events and forwarding to an optional
 * callback. On success it posts the room id before forwarding and another event after. Code 2003
 * tears down the float window, stats and jobs, yet forwards as success. Code 5001 is ignored, and
 * any other code posts 107, forwards unchanged and is logged.
 */
package unnamed

import com.fenrelor.syb.model.CGGamePalyingInfo

internal class PlayingReportCallback2(
    private val manager: TcgGameHelper,
    private val callback: ResultCallback5?,
    owner: Any?
) : ResultCallback5(owner) {
    
    override fun onResult(code: Int, msg: String?, vararg objs: Any?) {
        when (code) {
            0 -> {
                val info = objs[0] as CGGamePalyingInfo
                val roomId = info.component1()
                info.component2()
                EventBus.getInstance().post(106, roomId)
                callback?.onResult(0, msg, *objs)
                EventBus.getInstance().post(102)
            }
            2003 -> {
                manager.hideFloatWindow()
                TcgGameHelper.getStatHolder(manager).resetStat()
                manager.cancelJobs()
                // The caller is told 0, not 2003.
                callback?.onResult(0, msg, *objs)
                EventBus.getInstance().post(107)
            }
            5001 -> {
                // no report for this code
            }
            else -> {
                EventBus.getInstance().post(107)
                callback?.onResult(code, msg, *objs)
                Logger2.e(TcgGameHelper.getLogTag(manager), "playingReport err, code=$code, msg=$msg")
            }
        }
    }
}
