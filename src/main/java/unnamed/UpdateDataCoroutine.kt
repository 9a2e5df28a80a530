/*
 * Once the deferred task finishes, this attaches the fragment's pager adapter and links the
 * fragment's tab layout to that pager.
 */
package unnamed

import com.fenrelor.syb.client.cate.CateFragmentV2
import kotlinx.coroutines.Deferred

@Suppress("DEPRECATION")
class UpdateDataCoroutine(@JvmField val fragment: CateFragmentV2, @JvmField val task: Deferred<Any?>) : suspend () -> Unit {
    override suspend fun invoke() {
        task.await()
        // If the pager or the tab layout is null, that step is skipped.
        fragment.verticalViewPager?.adapter = fragment.pagerAdapter
        fragment.slidingTabLayout?.setViewPager(fragment.verticalViewPager)
    }
}
