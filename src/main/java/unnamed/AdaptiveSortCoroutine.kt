package unnamed

import com.fenrelor.syb.client.cate.CateFragmentV2
import com.fenrelor.syb.model.CateInfo

internal fun adaptiveSortCoroutine(fragment: CateFragmentV2, info: CateInfo) {
    val sortInfo = info.sortInfo
    // Sorting is skipped when sortInfo is null or has no lists, but cateInfo is still stored.
    if (sortInfo != null && !CollectionUtil.isEmpty(sortInfo.gamesortInfoLists)) {
        fragment.adaptiveData(sortInfo, sortInfo.gamesortInfoLists.iterator())
    }
    fragment.cateInfo = info
    // The home view receives the stored fragment field.
    ServiceLocator.get(CateHomeView::class.java).setHomeData(fragment.cateInfo)
}
