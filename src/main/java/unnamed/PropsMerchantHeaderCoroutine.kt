package unnamed

import com.fenrelor.syb.util.NavigationUtil

/**
 * Opens the same page as openPropsMerchantDetailWeb: the item's businessUserId merchant.
 */
fun openPropsMerchantDetailWebFromHeader(binder: PropsDetailAdapter) {
    NavigationUtil.getInstance().toPropsMerchantDetailWeb(binder.context, binder.propsInfo.businessUserId)
}
