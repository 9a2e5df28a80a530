package unnamed

import com.fenrelor.syb.util.NavigationUtil

/**
 * Opens the merchant page for this props item's businessUserId.
 */
fun openPropsMerchantDetailWeb(binder: PropsDetailAdapter) {
    NavigationUtil.getInstance().toPropsMerchantDetailWeb(binder.context, binder.data!!.businessUserId)
}

/** The click on the merchant entry of the props detail. */
class PropsMerchantDetailCoroutine(private val binder: PropsDetailAdapter, completion: Any?) : ClickBinder.Action {
    override fun invokeSuspend() {
        openPropsMerchantDetailWeb(binder)
    }
}
