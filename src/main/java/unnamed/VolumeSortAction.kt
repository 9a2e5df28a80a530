package unnamed

import android.widget.TextView
import com.fenrelor.syb.R
import com.fenrelor.syb.widget.btn.PriceSortStateBtn
import com.fenrelor.syb.widget.btn.SortWayButton

class VolumeSortAction(private val owner: SortWayButton) {
    fun invokeSuspend() {
        val volume = owner.`_$_findCachedViewById`(R.id.volume) as TextView
        // Re-tapping the active sort returns early, so onSortChange fires only on a real change.
        if (volume.isSelected) {
            return
        }
        // Ignore the click while the list is still loading
        if (owner.sortListener?.loading == true) {
            return
        }
        (owner.`_$_findCachedViewById`(R.id.volume) as TextView).isSelected = true
        (owner.`_$_findCachedViewById`(R.id.newest) as TextView).isSelected = false
        (owner.`_$_findCachedViewById`(R.id.price_sort) as PriceSortStateBtn).reset()
        // Volume sends code 1; newest sends 2.
        owner.sortListener?.onSortChange(1)
    }
}
