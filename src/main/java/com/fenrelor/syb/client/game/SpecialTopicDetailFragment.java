/*
 * Shows one topic's detail page: the topic as a header entry followed by its games, loaded once
 * for a theme id, with pull-to-refresh turned off. onCreate reads the theme id and source from the
 * fragment arguments and rejects a zero id. onActivityCreated shows the loading state and sends
 * the request through PrizeApi with a SpecialTopicDetailCallback2 built on this fragment, and
 * updateData rebuilds the shared data list from a detail result. getClassProvider maps the header
 * type to SpecialTopicAdapter and registers three GameInfo binders directly on the adapter. The
 * share menu item uses the detail field's topic name and introduction with a theme URL built from
 * themeId.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.model.SpecialTopicInfoList;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CollectionUtil;
import unnamed.FragmentEngineAdapter;
import unnamed.GameCardAdapter3;
import unnamed.GameH5Adapter;
import unnamed.GameItemClickListener3;
import unnamed.GameListAdapter2;
import unnamed.LogFacade;
import unnamed.MenuEntry;
import unnamed.PageTracker;
import unnamed.PrizeApi;
import unnamed.ServerUrls;
import unnamed.ServiceLocator;
import unnamed.ShareUtils;
import unnamed.SpecialTopicAdapter;
import unnamed.SpecialTopicDetailCallback2;

/**
 * Fragment: 专题详情
 */
public class SpecialTopicDetailFragment extends SimpleMultiTypeListFragment<FragmentEngineAdapter> {

    /**
     * 必传
     */
    public int themeId;

    /**
     * Read from the "extra_theme_fromwhere" argument; null when that argument is absent.
     */
    public String fromWhere;

    /**
     * Read only by onMenuItemClick; updateData works on its own parameter of the same name and
     * does not assign this field.
     */
    public SpecialTopicInfoList.Detail detail;


    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public void configTitleBar(FragmentEngineAdapter titleBarConfig) {
        super.configTitleBar(titleBarConfig);
        titleBarConfig.setTitle("专题详情");
        titleBarConfig.setGravity(Gravity.CENTER);
        titleBarConfig.setRightIconRes(com.fenrelor.syb.R.drawable.icon_share);
        titleBarConfig.setRightButtonText(getString(com.fenrelor.syb.R.string.l2_share));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments must be set before onCreate, or args is null and this call throws; a missing
        // key yields 0, which the check below rejects.
        themeId = args.getInt("extra_theme_id");
        fromWhere = args.getString("extra_theme_fromwhere");
        // Zero counts as "no id", so the fragment fails here instead of requesting topic 0.
        if (themeId == 0) {
            throw new IllegalArgumentException("SpecialTopicDetailFragment ： 请传入themeId");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无专题");
        // Refresh is off because onListRefresh does nothing; startRefresh only shows the loading
        // state before the single request below.
        setRefreshEnable(false);
        startRefresh();
        requestData();
    }

    private void requestData() {
        ServiceLocator.getService(PrizeApi.class)
                .requestSpecialTopicDetail(themeId, new SpecialTopicDetailCallback2(this, this));
    }

    public final void updateData(SpecialTopicInfoList.Detail detail) {
        // A null detail, missing topic info or empty game list all take the same path, so a topic
        // without games is shown like a failed load.
        if (detail == null ||
                detail.getSpecialTopicInfo() == null ||
                CollectionUtil.isEmpty(detail.getGameInfos())) {
            setDataListAndRefresh(null);
        } else {

            // 关键信息记录
            PageTracker.track("record_topic_detail",
                    detail.getSpecialTopicInfo().getThemeId() + "_"
                            + detail.getSpecialTopicInfo().getThemeName());

            // The base class's own list is cleared and refilled in place, and onDataChanged then
            // reports the change; a topic with 3 games gives 4 entries, with the topic at index 0.
            List<Object> list = getDataList();
            list.clear();

            SpecialTopicInfo readTopic = detail.getSpecialTopicInfo();
            // The divider flag is set on the model object itself before it is added as the header
            // entry.
            readTopic.setShowDivider(true);

            list.add(readTopic);
            list.addAll(detail.getGameInfos());

            onDataChanged();
        }
    }

    @Override
    public void onListRefresh(List data) {
        // disable
    }

    @Override
    public TTDataListView obtainTTDataList(View root) {
        TTDataListView listView = (TTDataListView) root.findViewById(R.id.recycler_view);
        return listView;
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // Only the header adapter gets the id-bearing tag, e.g. themeId 12 gives "专题详情12"; the
        // game binders get the plain label.
        String tag = "专题详情" + themeId;
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map =
                new LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>>();
        map.put(SpecialTopicInfo.class, new SpecialTopicAdapter(getActivity(), tag));

        // GameInfo is registered on getAdapter() rather than put in the returned map, so the map
        // holds only the SpecialTopicInfo entry.
        getAdapter().register(GameInfo.class)
                .bind(
                        new GameListAdapter2(getActivity(), "专题详情"),
                        new GameH5Adapter(getActivity(), "专题详情"),
                        new GameCardAdapter3(getActivity()))
                .setItemListener(new GameItemClickListener3(this));
        return map;
    }


    private void onClickShare() {
        LogFacade.logEvent("Seminar_Detail_Page", "Seminar_Detail_Share_Button_Click");
    }

    @Override
    public void onMenuItemClick(int id, MenuEntry menuItem, View v) {
        // Without a detail and its topic info the tap does nothing, not even the log event.
        if (detail != null &&
                detail.getSpecialTopicInfo() != null) {

            onClickShare();

            // The share link comes from themeId, while title and text come from the detail field.
            ShareUtils.buildShare(detail.getSpecialTopicInfo().getThemeName(), detail.getSpecialTopicInfo().getThemeIntroduction(), ServerUrls.getThemeUrl(themeId))
                    .show(getActivity());
        }
    }

    @Override
    public FragmentEngineAdapter createToolBar(FragmentActivity activity) {
        return new FragmentEngineAdapter(activity);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Page tracking pauses and resumes under the base class's myTag, paired across onPause and
        // onResume.
        PageTracker.pause(this.getActivity(), myTag);
    }

    @Override
    public void onResume() {
        super.onResume();

        PageTracker.resume(this.getActivity(), myTag);
    }

    public int getThemeId() {
        return themeId;
    }
}
