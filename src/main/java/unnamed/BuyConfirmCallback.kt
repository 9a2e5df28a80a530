/*
 * Dismisses the confirm dialog, then compares the first result value, cast to Int, with the item
 * price. It redeems when the value reaches the price and otherwise shows the insufficient-balance
 * dialog.
 */
package unnamed

import android.content.DialogInterface

internal class BuyConfirmCallback(
        private val outer: RecycleDepositConfirmListener,
        private val dialog: DialogInterface,
        token: Any?)
    : ResultCallback5(token) {
    override fun onResult(errorCode: Int, errorMsg: String?, vararg objects: Any?) {
        dialog.dismiss()
        val index = objects[0] as Int
        if (index >= outer.info.price) {
            outer.owner.redeemWithVerifyCode(outer.info)
        } else {
            outer.owner.showInsufficientBalanceDialog()
        }
    }
}
