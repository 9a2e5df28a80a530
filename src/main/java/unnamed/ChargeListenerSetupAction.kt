package unnamed

import android.support.design.widget.AppBarLayout
import com.fenrelor.syb.R
import com.fenrelor.syb.client.game.detail.view.GameStyleFl
import com.fenrelor.syb.widget.ViewPagerFixed
import kotlin.coroutines.Continuation

class ChargeListenerSetupAction(@JvmField val owner: GameStyleFl, completion: Continuation<Unit>?) : suspend () -> Unit {
    /**
     * Each run creates new listener instances, so running it twice registers both listeners again.
     * The listeners are added on the view's own thread.
     */
    override suspend fun invoke() {
        owner.post {
            (owner.findViewCached(R.id.app_bar) as AppBarLayout).addOnOffsetChangedListener(AppBarOffsetListener(this))
            (owner.findViewCached(R.id.view_pager) as ViewPagerFixed).addOnPageChangeListener(GameStylePageListener(this))
        }
    }
}
