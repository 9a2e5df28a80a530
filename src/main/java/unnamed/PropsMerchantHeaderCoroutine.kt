package unnamed

import com.fenrelor.syb.util.NavigationUtil

/**
 * Opens the same page as openPropsMerchantDetailWeb: the item's businessUserId merchant.
 */
fun openPropsMerchantDetailWebFromHeader(binder: PropsDetailAdapter) {
    NavigationUtil.getInstance().toPropsMerchantDetailWeb(binder.context, binder.data!!.businessUserId)
}

/** The click on the merchant entry of the props detail. */
class PropsMerchantHeaderCoroutine(private val binder: PropsDetailAdapter, completion: Any?) : ClickBinder.Action {
    override fun invokeSuspend() {
        openPropsMerchantDetailWebFromHeader(binder)
    }
}
