package unnamed

import android.support.design.widget.AppBarLayout
import com.fenrelor.syb.R
import com.fenrelor.syb.client.game.detail.view.GameStyleFl
import com.fenrelor.syb.widget.ViewPagerFixed

class ChargeListenerSetupAction(private val owner: GameStyleFl) {
    /**
     * Each run creates new listener instances, so running it twice registers both listeners again.
     */
    fun invokeSuspend() {
        (owner.`_$_findCachedViewById`(R.id.app_bar) as AppBarLayout).addOnOffsetChangedListener(ChargeOffsetChangedListener(this))
        (owner.`_$_findCachedViewById`(R.id.view_pager) as ViewPagerFixed).addOnPageChangeListener(ChargePageChangeListener(this))
    }
}
