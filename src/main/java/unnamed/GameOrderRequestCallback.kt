package unnamed

import com.fenrelor.syb.app.App
import com.fenrelor.syb.model.CGGameOrderRequest
import com.fenrelor.syb.util.NavigationUtil

/**
 * Result callback of a cloud-game start request.
 */
class GameOrderRequestCallback(
    val helper: TcgGameHelper,
    val queueId: Int,
    private val gameId: String,
    private val pageSource: String?,
    private val callback: ResultCallback5?,
    o: Any?
) : ResultCallback5(o) {

    override fun onResult(code: Int, msg: String?, vararg objs: Any?) {

        // Loading is dismissed first, whatever the result code.
        UiUtils.dismissLoading()

        if (code == 0) {
            // 检测游戏币是否充足
            val orderRequest = objs[0] as CGGameOrderRequest
            val (balance) = orderRequest
            // Balance must be non-null. Below 300, the low-balance dialog is shown and no queue
            // starts.
            if (balance!!.toInt() < 300) {
                // 展示余额不足弹窗
                helper.dialogs.showLowBalanceDialog(ConfirmDialogListener2(this))
            } else {
                // 创建下单（排队）
                helper.startQueue(queueId, gameId)
            }
        } else if (code == 2001) {
            // 正在排队中
            val nav = NavigationUtil.getInstance()
            // Code 2001 requires both helper.gameId and helper.queueId to be non-null.
            nav.toTcgCloudGameQueueDetail(
                App.getAppContext().topActivity,
                queueId,
                helper.gameId!!,
                helper.queueId!!,
                gameId,
                helper.queueHint,
                pageSource,
                helper.gameTitle
            )
        } else if (code == 2004) {
            // 余额不足，时长购买弹窗
            helper.dialogs.showTimeBalanceDialog()
        } else {
            Logger2.e(helper.logTag, "requestStart err, code=$code, msg=$msg")
            UiUtils.showToast(helper.context, msg)
        }

        if (callback != null) {
            // The outer callback sees every code after local handling; objs is spread into the
            // outer call.
            callback.onResult(code, msg, *objs)
        }
    }
}
