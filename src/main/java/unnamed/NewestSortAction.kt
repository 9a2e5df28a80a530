/*
 * On a tap on the newest option, it does nothing if newest is already selected or the list is
 * loading; otherwise it selects newest, deselects volume, resets the price sort button and reports
 * sort code 2.
 */
package unnamed

import android.widget.TextView
import com.fenrelor.syb.R
import com.fenrelor.syb.widget.btn.PriceSortStateBtn
import com.fenrelor.syb.widget.btn.SortWayButton

class NewestSortAction(private val owner: SortWayButton) : ClickBinder.Action {
    override fun invokeSuspend() {
        val newest = owner.findCachedView(R.id.newest) as TextView
        if (newest.isSelected) {
            return
        }
        // Ignore the click while the list is still loading
        if (owner.statusListener?.loading == true) {
            return
        }
        (owner.findCachedView(R.id.newest) as TextView).isSelected = true
        (owner.findCachedView(R.id.volume) as TextView).isSelected = false
        (owner.findCachedView(R.id.price_sort) as PriceSortStateBtn).resetPriceState()
        owner.statusListener?.onSortChange(2)
    }
}
