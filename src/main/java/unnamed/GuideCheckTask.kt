package unnamed

import com.fenrelor.syb.R
import com.fenrelor.syb.client.trade.props.PropsListFragment
import com.fenrelor.syb.widget.list.TTDataListView
import kotlin.coroutines.Continuation

/**
 * Started by PropsListFragment.checkGuide once the props list has shown: the list's guide is shown
 * once, and the list is tagged so it is not shown again.
 */
class GuideCheckTask(@JvmField val fragment: PropsListFragment, completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        val activity = fragment.activity ?: return
        val list = fragment.view?.findViewById<TTDataListView>(com.fenrelor.ttwj.R.id.recycler_view) ?: return
        activity.runOnUiThread {
            if (list.getTag(R.id.page_guide) != true) {
                list.setTag(R.id.page_guide, true)
                GuideHelper.tryShowRecyclerGuideV237(GuideHelper(activity))
            }
        }
    }
}
