/*
 * Shows the order kick-out dialog with a "下载游戏" button on the current top activity, then flags the
 * controller's dialog as showing. The controller also receives the dismiss.
 */
package unnamed

import android.support.v4.app.FragmentActivity
import com.fenrelor.syb.R
import com.fenrelor.syb.app.App

/** Body of the coroutine launched by CGHelper.DialogController.showOrderKickOut. */
class OrderKickOutCoroutine(
    val controller: CGHelper.DialogController
) {

    fun run() {
        // The nullable cast still throws if a top activity exists but is not a FragmentActivity.
        val topActivity = App.getAppContext().topActivity as FragmentActivity?
        // 构建弹窗
        if (topActivity != null) {
            DialogBuilder3.create(
                topActivity,
                ResourceUtil.getString(R.string.cg_order_kick_out)
            ).setPositiveButton(
                "下载游戏",
                ConfirmDialogListener(this)
            )
                .setOnDismissListener(controller)
                .show()

            // 标记弹窗显示中
            controller.setDialogShowing(true)
        }
    }
}
