/*
 * On a tap on the volume option, it does nothing if volume is already selected or the list is
 * loading; otherwise it selects volume, deselects newest, resets the price sort button and reports
 * sort code 1.
 */
package unnamed

import android.widget.TextView
import com.fenrelor.syb.R
import com.fenrelor.syb.widget.btn.PriceSortStateBtn
import com.fenrelor.syb.widget.btn.SortWayButton

class VolumeSortAction(private val owner: SortWayButton) : ClickBinder.Action {
    override fun invokeSuspend() {
        val volume = owner.findCachedView(R.id.volume) as TextView
        if (volume.isSelected) {
            return
        }
        // Ignore the click while the list is still loading
        if (owner.statusListener?.loading == true) {
            return
        }
        (owner.findCachedView(R.id.volume) as TextView).isSelected = true
        (owner.findCachedView(R.id.newest) as TextView).isSelected = false
        (owner.findCachedView(R.id.price_sort) as PriceSortStateBtn).resetPriceState()
        owner.statusListener?.onSortChange(1)
    }
}
