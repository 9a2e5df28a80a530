/*
 * Invoking the fragment checks its data list to switch the UI, then runs its inner data-change
 * hook.
 */
package unnamed

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment

internal operator fun SimpleMultiTypeListFragment<*>.invoke() {
    checkDataListAndSwitchUi(dataList)
    onInnerDataChange()
}
