package unnamed

import android.content.DialogInterface
import android.widget.TextView

/**
 * The countdown of the over-line dialog (the queue wait ran over): each tick shows the time left;
 * when the dialog closes, a fast-enter choice opens the game, anything else (no choice, time out)
 * gives the place up.
 */
class OverLineCallback(
    private val controller: CGHelper.DialogController,
    private val state: DialogState2,
    private val orderId: String?
) : CountDownCallback {

    override fun onCountDown(dialog: DialogInterface, millisUntilFinished: Long, countDownView: TextView?) {
        countDownView?.text = TimeUtil.formatDuration(millisUntilFinished / 1000)
    }

    override fun onDismiss(confirmed: Boolean) {
        val helper = controller.helper
        if (state.count == 1 && orderId != null) {
            helper.queueController.onOrderReady(orderId)
        } else {
            helper.exitGame(null)
        }
    }
}
