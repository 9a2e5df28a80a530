/*
 * Invoked as a suspend lambda, this feeds the info's sort lists to the fragment, then records the
 * info on the fragment and hands it on to the home view.
 */
package unnamed

import com.fenrelor.syb.client.cate.CateFragmentV2
import com.fenrelor.syb.model.CateInfo

class AdaptiveSortCoroutine(@JvmField val fragment: CateFragmentV2, @JvmField val info: CateInfo) : suspend () -> Unit {
    override suspend fun invoke() {
        val sortInfo = info.sortInfo
        if (sortInfo != null && !CollectionUtil.isEmpty(sortInfo.gamesortInfoLists)) {
            fragment.adaptiveData(sortInfo, sortInfo.gamesortInfoLists.iterator())
        }
        // This runs even when the sort lists were null or empty, and the next line reads the value
        // back from the fragment.
        fragment.cateInfo = info
        ServiceLocator.get(CateHomeView::class.java).setHomeData(fragment.cateInfo)
    }
}
