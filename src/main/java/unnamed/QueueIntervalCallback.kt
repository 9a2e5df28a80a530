/*
 * Handles each periodic queue-status result for CGHelper's queue controller. On success it updates
 * the queue view. When the request also carries non-blank queue params, it first stops the
 * controller's timer and may show the queue-success dialog. On error code 2002 it stops the timer,
 * and if the status is still queuing it resets the status and shows the queue window. Other codes
 * are only logged.
 */
package unnamed

import com.fenrelor.syb.model.CGGameQueueIntervalRequest
import com.fenrelor.syb.model.CGStatus

internal class QueueIntervalCallback(
        private val handler: CGHelper.QueueController,
        token: Any? = null)
    : ResultCallback5(token) {
    private val helper: CGHelper
        get() = handler.helper

    override fun onResult(errorCode: Int, errorMsg: String?, vararg values: Any?) {
        if (errorCode == 0) {
            // Destructuring is positional, so these names follow the component order of
            // CGGameQueueIntervalRequest, not its property names.
            val (gameId, queueId, queuePosition, queueParams, remainingTime) = values[0] as CGGameQueueIntervalRequest
            val hasRemainingQueueTime = queueParams != null && !queueParams.isBlank()
            if (hasRemainingQueueTime && queueParams != null) {
                val timer = handler.timerJob
                timer?.cancel()
                // The message carries a time value when the request succeeded
                errorMsg?.takeIf { it.toLongOrNull() != null }?.let { time ->
                    helper.dialogController.showQueueSuccessDialog(queueParams, remainingTime, time.toLong())
                }
            }
            // overLine is true exactly when queueParams is non-blank.
            handler.updateQueueView(queuePosition, overLine = hasRemainingQueueTime)
        } else if (errorCode == 2002) {
            val timer = handler.timerJob
            timer?.cancel()
            val stat = helper.statManager.getStat()
            Logger2.d(helper.tag,
                    "innerStartIntervalQueueRequest NULL_CG_QUEUE err, code=" + errorCode + ", msg=" + errorMsg)
            if (stat.status == CGStatus.QUEUING) {
                Logger2.d(helper.tag, "innerStartIntervalQueueRequest was kick out")
                val gameId = stat.gameId
                val gameIconUrl = stat.gameIconUrl
                val gameBundleId = stat.gameBundleId
                helper.statManager.reset()
                helper.showQueueWindow()
            }
        } else {
            Logger2.e(helper.tag,
                    "innerStartIntervalQueueRequest err, code=" + errorCode + ", msg=" + errorMsg)
        }
    }
}
