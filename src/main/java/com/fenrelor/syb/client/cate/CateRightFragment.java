/*
 * Shows one page of category labels in a list with section headers, and moves a vertical pager
 * when the list is pulled past its edge. The label list comes from the arguments in onCreate and
 * is copied into the data list at lazy view creation; pull to refresh is turned off.
 * obtainTTDataList attaches an over-scroll decorator that reports to this fragment. The state
 * listener arms a flag on bounce back, and the update listener turns pages once the offset passes
 * the threshold. A "more" click finds the sort or theme with the clicked sort id in the home data
 * and opens CateMoreActivity with its labels.
 */
package com.fenrelor.syb.client.cate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CateInfo;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.CateSortInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.syb.widget.vp.VerticalViewPager;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CateHomeView;
import unnamed.CateLabelAdapter;
import unnamed.OverScrollDecoratorBase;
import unnamed.OverScrollListener;
import unnamed.OverScrollUpdateListener;
import unnamed.OverScrollView;
import unnamed.ResourceUtil;
import unnamed.ScrollEdgeHelper2;
import unnamed.ScrollToTopable;
import unnamed.SectionHeaderDecoration;
import unnamed.ServiceLocator;
import unnamed.UiUtils;
import unnamed.VerticalOverScrollDecorator;

public class CateRightFragment extends SimpleMultiTypeListFragment implements CateLabelAdapter.OnMoreClickListener, OverScrollListener, OverScrollUpdateListener, ScrollToTopable {

    /**
     * Set only in the bounce-back state and cleared as soon as a page switch fires.
     */
    public boolean overScrolling;
    /**
     * 35dp converted to pixels once, when the fragment is constructed, using the resource helper's
     * context.
     */
    public int overScrollThreshold = UiUtils.dipToPx(ResourceUtil.getInstance().get(), 35.0F);

    public VerticalViewPager verticalViewPager;

    /**
     * The host must call this; until it does, over-scrolling never changes pages.
     */
    public void setViewPager(VerticalViewPager verticalViewPager) {
        this.verticalViewPager = verticalViewPager;
    }

    public ArrayList<CateLabelInfo> labelList;

    public static CateRightFragment newInstance(ArrayList<CateLabelInfo> list) {
        CateRightFragment fragment = new CateRightFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> adapterHashMap = new LinkedHashMap<>();
        adapterHashMap.put(CateLabelInfo.class, new CateLabelAdapter(getActivity(), this));
        return adapterHashMap;
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    @Override
    public TTDataListView obtainTTDataList(View view) {
        TTDataListView dataListView = (TTDataListView) view.findViewById(R.id.recycler_view);
        // Turns off the platform's own over-scroll effect, so only the decorator attached below
        // reacts at the edges.
        dataListView.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataListView.getRecyclerView().setPadding(0 , 0, 0, UiUtils.dipToPx(getContext() , 10.0F));
        // The 10dp bottom padding, together with not clipping to padding, lets the last item
        // scroll fully into view while items still draw into the padding area.
        dataListView.getRecyclerView().setClipToPadding(false);
        OverScrollDecoratorBase helper=new VerticalOverScrollDecorator(new ScrollEdgeHelper2(dataListView.getRecyclerView()));
        helper.setOverScrollListener((OverScrollListener) this);
        helper.setOverScrollUpdateListener((OverScrollUpdateListener) this);
        // The header decoration is handed the same data list that onCreateViewLazy fills.
        dataListView.getRecyclerView().addItemDecoration(new SectionHeaderDecoration(getActivity() , getDataList()));
        return dataListView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The labels are read here, before onCreateViewLazy copies them into the list.
        labelList = getArguments().getParcelableArrayList("list");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setRefreshEnable(false);
        // Clearing first keeps the list from filling up with repeated labels if the lazy view is
        // created again.
        getDataList().clear();
        getDataList().addAll(labelList);
        onDataChanged();
    }

    /**
     * Left empty because refresh is turned off in onCreateViewLazy.
     */
    @Override
    public void onListRefresh(List dataList) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onMoreClick(int sortId, int selectedLabelId) {
        CateInfo cateInfo = ServiceLocator.getService(CateHomeView.class).getHomeData();
        // Without loaded home data the click does nothing.
        if (cateInfo == null) {
            return;
        }
        CateSortInfo sortInfo = null;
        // Sorts are searched first, and the first entry with a matching id is used.
        if (cateInfo.getSortInfo() != null && cateInfo.getSortInfo().getGamesortInfoLists() != null) {
            for (CateSortInfo info : cateInfo.getSortInfo().getGamesortInfoLists()) {
                if (info.getGamesortId() == sortId) {
                    sortInfo = info;
                    break;
                }
            }
        }
        // not a sort, so look it up among the themes
        if (sortInfo == null && cateInfo.getThemeInfo() != null && cateInfo.getThemeInfo().getGamethemeInfoLists() != null) {
            for (CateSortInfo info : cateInfo.getThemeInfo().getGamethemeInfoLists()) {
                if (info.getGamesortId() == sortId) {
                    sortInfo = info;
                    break;
                }
            }
        }
        // The id matched neither a sort nor a theme, so the user gets an error toast and no screen
        // opens.
        if (sortInfo == null) {
            UiUtils.showToast(getActivity(), "数据错误");
            return;
        }
        final List<CateLabelInfo> labelInfoList = sortInfo.getGamelabelInfoList();
        // The labels are copied into an array for the navigation call, and the clicked label id is
        // passed with them so the new screen can open on that tab.
        final CateLabelInfo[] arrays = labelInfoList.toArray(new CateLabelInfo[labelInfoList.size()]);
        NavigationUtil.getInstance().toCateMoreActivity(getActivity(), sortInfo.getGamesortName(), arrays, selectedLabelId);
    }

    @Override
    public void onOverScrollStateChange(OverScrollView mView, int oldState, int state) {
        // only bouncing back arms the page switch in onOverScrollUpdate
        if (state == OverScrollView.STATE_DRAG_START_SIDE) {
            overScrolling = false;
        } else if (state == OverScrollView.STATE_DRAG_END_SIDE) {
            overScrolling = false;
        } else if (state == OverScrollView.STATE_BOUNCE_BACK) {
            overScrolling = true;
        } else {
            overScrolling = false;
        }
    }

    @Override
    public void onOverScrollUpdate(OverScrollView mView, int state, float offset) {
        // Armed only by bouncing back. It is cleared before switching pages, so one drag changes at most
        // one page.
        if (overScrolling) {
            // Only bouncing back switches pages, and nothing happens until a pager has been set.
            if (verticalViewPager != null && state == OverScrollView.STATE_BOUNCE_BACK) {
                // The offset is compared with the pixel threshold. Past -threshold shows the
                // next page, and past +threshold the previous one.
                if (offset < 0) {
                    // With a threshold of 105 px, an offset of -120 shows the next page, while -80
                    // does nothing and leaves the flag armed for later updates.
                    if (offset < -overScrollThreshold) {
                        overScrolling = false;
                        verticalViewPager.showNextPage(true);
                    }
                } else {
                    if (offset > overScrollThreshold) {
                        overScrolling = false;
                        verticalViewPager.showPreviousPage(true);
                    }
                }
            }
        }
    }

    @Override
    public void scrollToTop() {
        // The view may not exist yet, because it is created lazily, so scrolling is skipped until
        // it does.
        if (getDataListView() != null && getDataListView().getRecyclerView() != null) {
            getDataListView().getRecyclerView().smoothScrollToPosition(0);
        }
    }
}
