/*
 * Toggles propsSort between 1 and 2 on click, animating the layout into the matching constraint
 * set and posting a follow-up runnable 250 ms later.
 */
package unnamed

import android.support.constraint.ConstraintSet
import android.support.transition.AutoTransition
import android.support.transition.TransitionManager
import com.fenrelor.syb.widget.btn.TZToggleButton

class PropsSortToggleAction(val owner: TZToggleButton, private val transition: AutoTransition, private val collapsedSet: ConstraintSet, private val expandedSet: ConstraintSet) : ClickBinder.Action {
    override fun invokeSuspend() {
        // Value 1 switches to 2 with the collapsed set; any other value, 2 included, switches to 1
        // with the expanded set.
        if (owner.propsSort == 1) {
            owner.propsSort = 2
            TransitionManager.beginDelayedTransition(owner, transition)
            collapsedSet.applyTo(owner)
            owner.postDelayed(CollapsedSortRunnable(this), 250L)
        } else {
            owner.propsSort = 1
            TransitionManager.beginDelayedTransition(owner, transition)
            expandedSet.applyTo(owner)
            owner.postDelayed(ExpandedSortRunnable(this), 250L)
        }
    }
}
