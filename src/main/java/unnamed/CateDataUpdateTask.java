package unnamed;

import com.fenrelor.syb.client.cate.CateFragment;
import com.fenrelor.syb.model.CateInfo;

import java.util.List;

/**
 * Rebuilds the category list on the UI thread (sort sections, then theme sections), then at once
 * shows the new sections in the left list and hands old and new labels to the diff.
 */
public class CateDataUpdateTask implements Runnable {

    public final CateFragment fragment;
    public final CateInfo cateInfo;
    public final List oldList;

    public CateDataUpdateTask(CateFragment fragment, CateInfo cateInfo, List oldList) {
        this.fragment = fragment;
        this.cateInfo = cateInfo;
        this.oldList = oldList;
    }

    @Override
    public void run() {
        CateInfo.TypeInfo sortInfo = cateInfo.getSortInfo();
        if (sortInfo != null && !CollectionUtil.isEmpty(sortInfo.getGamesortInfoLists())) {
            fragment.adaptiveData(sortInfo, sortInfo.getGamesortInfoLists().iterator());
        }
        CateInfo.TypeInfo themeInfo = cateInfo.getThemeInfo();
        if (themeInfo != null && !CollectionUtil.isEmpty(themeInfo.getGamethemeInfoLists())) {
            fragment.adaptiveData(themeInfo, themeInfo.getGamethemeInfoLists().iterator());
        }
        fragment.cateInfo = cateInfo;
        ServiceLocator.get(CateHomeView.class).setHomeData(cateInfo);
        fragment.adapter.notifyDataSetChanged();
        DiffCallback<Object> diffCallback = fragment.onGetDiffCallback();
        diffCallback.setOldList(oldList);
        diffCallback.setNewList(fragment.getDataList());
        fragment.getAdapter().setData(fragment.getDataList());
        DiffHelper.dispatchUpdates(diffCallback, fragment.getAdapter());
    }
}
