/*
 * Builds the activity tab's home list. It asks PrizeApi for the home page through a
 * HomePageCallback that holds this fragment. updateData then turns an ActMainInfo into an ordered
 * list of section models. getClassProvider maps each section's class to the adapter that draws it,
 * and an item class with no entry there has no adapter in that map. Page statistics go through
 * statHelper, which is created in onActivityCreated and then driven by the hide, resume and pause
 * callbacks.
 */
package com.fenrelor.syb.client.act;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.ActBannerGroupInfo;
import com.fenrelor.syb.model.ActBannerInfo;
import com.fenrelor.syb.model.ActGameMission;
import com.fenrelor.syb.model.ActMainInfo;
import com.fenrelor.syb.model.ActWelfareList;
import com.fenrelor.syb.model.BigSmallBannerInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ActGameMissionProvider;
import unnamed.ActWelfareProvider;
import unnamed.BaseRecyclerAdapter;
import unnamed.BannerAdapter;
import unnamed.BannerAdapter4;
import unnamed.BigSmallBannerAdapter;
import unnamed.CollectionUtil;
import unnamed.HomePageCallback;
import unnamed.PageStatHelper;
import unnamed.PrizeApi;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.SkinManager;
import unnamed.StatusBarUtil;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

public class ActFragment extends SimpleMultiTypeListFragment<TitleBarConfig> {
    /**
     * Set in onActivityCreated. onResume, onPause and onHiddenChanged call it without a null
     * check, so they rely on that having run first.
     */
    public PageStatHelper statHelper;

    public static ActFragment newInstance() {
        return new ActFragment();
    }

    /**
     * HandleHomePageCallback receives this fragment twice along with the isRefresh flag; both
     * callers in this class pass true.
     */
    private void requestData(boolean isRefresh) {
        ServiceLocator.get(PrizeApi.class).requestHomePage(
                new HomePageCallback(this, this, isRefresh));
    }

    /**
     * Rebuilds the whole list in place from info, which must be non-null. The backing list is
     * cleared, each section is appended only when its data is present, and onDataChanged runs once
     * at the end. Sections keep a fixed order, so a missing one just closes the gap. For example,
     * with big banners, five nav entries and one small banner, the list is the banner group and
     * then the first small banner, followed by the mission and welfare items when they are
     * present.
     */
    public final void updateData(ActMainInfo info) {
        List<Object> list = getDataList();
        list.clear();
        //大banner和快速入口
        if (!CollectionUtil.isEmpty(info.getBigBanners()) && !CollectionUtil.isEmpty(info.getNavInfoList())) {
            // The group needs both lists to be non-empty, so an empty nav list drops the whole
            // header even when big banners exist.
            list.add(new ActBannerGroupInfo(info.getBigBanners(), info.getNavInfoList()));
        }
        //小banner1
        if (info.getSmallBanners() != null && info.getSmallBanners().size() >= 1) {
            // Small banners are added as items themselves, not wrapped, so they are drawn by
            // whichever adapter getClassProvider maps to their class.
            list.add(info.getSmallBanners().get(0));
        }
        //大小t图其中第4、5、6个
        if (info.getNavInfoList() != null && info.getNavInfoList().size() >= 6) {
            // Needs at least six nav entries because indexes 3 to 5 are read. With exactly five
            // entries this section is skipped while the header group still shows.
            BigSmallBannerInfo bigSmallBannerInfo = new BigSmallBannerInfo(
                    info.getNavInfoList().get(3), info.getNavInfoList().get(4),
                    info.getNavInfoList().get(5));
            list.add(bigSmallBannerInfo);
        }
        //小banner2
        if (info.getSmallBanners() != null && info.getSmallBanners().size() >= 2) {
            // Goes after the big/small block; with only one small banner there is nothing in this
            // slot.
            list.add(info.getSmallBanners().get(1));
        }
        //游戏任务
        if (info.getPicGameMission() != null && info.getPicGameMission().getGameId() != 0) {
            // A gameId of 0 counts as no mission, so a mission object with id 0 is dropped.
            list.add(info.getPicGameMission());
        }
        //活动
        if (info.getWelfareActivityList() != null && !info.getWelfareActivityList().isEmpty()) {
            // The whole welfare list becomes one wrapper item of the outer list, drawn by
            // ActWelfareProvider.
            ActWelfareList actWelfareList = new ActWelfareList(info.getWelfareActivityList());
            list.add(actWelfareList);
        }
        // Called once after all additions, even when every section was skipped and the list is
        // empty.
        onDataChanged();
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // LinkedHashMap keeps the insertion order of these pairs; each key is the runtime class of
        // the list items its adapter draws.
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        map.put(ActBannerGroupInfo.class, new BannerAdapter(getContext()));
        map.put(ActBannerInfo.class, new BannerAdapter4(getContext()));
        map.put(BigSmallBannerInfo.class, new BigSmallBannerAdapter(getContext()));
        map.put(ActGameMission.class, new ActGameMissionProvider(getContext()));
        map.put(ActWelfareList.class, new ActWelfareProvider(getContext()));
        return map;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View contentView) {
        TTDataListView ttDataListView = contentView.findViewById(R.id.recycler_view);
        ttDataListView.setBackgroundColor(
                ResourceUtil.getColor(com.fenrelor.syb.R.color.white));
        // With clipping off, items scroll through the 74dp bottom padding instead of being cut at
        // its edge, and the last item can still be scrolled clear of the padded band.
        ttDataListView.getRecyclerView().setClipToPadding(false);
        //列表底部留出空白
        ttDataListView.getRecyclerView().setPadding(0, 0, 0,
                UiUtils.dipToPx(getContext(), 74f));
        return ttDataListView;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public boolean hasTitleBarDivider() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // myTag comes from the superclass; the helper must exist before onResume and onPause use
        // it.
        statHelper = new PageStatHelper(this, myTag);
        // The refresh indicator starts before the first request; later pull-to-refresh goes
        // through onListRefresh to the same request.
        startRefresh();
        requestData(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The helper takes visibility, so hidden=true is reported as not visible.
        statHelper.onVisibilityChanged(!hidden);
    }

    @Override
    public void onListRefresh(List<?> datas) {
        // The passed items are ignored; every refresh reloads the full home page.
        requestData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        statHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        statHelper.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyView("暂无福利", true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        titleBar.setNavClickListener((View.OnClickListener) null);
        titleBar.setNavIcon((Drawable) null);
        titleBar.setTitle(getString(com.fenrelor.syb.R.string.tab_title_act));
        // Without a current skin the title keeps its default color; a light skin gets black text
        // and any other skin gets white.
        if (ServiceLocator.get(SkinManager.class).getCurrentSkin() != null) {
            titleBar.setTitleColor(ServiceLocator.get(SkinManager.class).getCurrentSkin().isLightSkin() ?
                    getResources().getColor(com.fenrelor.syb.R.color.black) :
                    getResources().getColor(com.fenrelor.syb.R.color.white));
        }
        titleBar.setTitleGravity(Gravity.CENTER);
        // Top padding equal to the status bar height keeps the title below the status bar area.
        titleBar.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0,
                0);
        titleBar.setBackgroundResource(com.fenrelor.syb.R.drawable.toolbar_bg);
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }

}
