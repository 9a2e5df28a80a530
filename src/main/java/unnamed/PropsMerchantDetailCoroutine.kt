package unnamed

import com.fenrelor.syb.util.NavigationUtil

/**
 * Opens the merchant page for this props item's businessUserId.
 */
fun openPropsMerchantDetailWeb(binder: PropsDetailAdapter) {
    NavigationUtil.getInstance().toPropsMerchantDetailWeb(binder.context, binder.propsInfo.businessUserId)
}
