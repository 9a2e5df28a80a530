/*
 * Shows a list of games that arrives whole in the launching Intent, with no loading of its own.
 * handleIntent stores the title and the serialized list in fields, and initToolBar and
 * onActivityCreate read those fields, so both depend on handleIntent having run first.
 * onActivityCreate copies the list into the shared data list and refreshes the view. Each GameInfo
 * row is drawn by one of three adapters, picked per item by a selector. Refresh is switched off,
 * and page start and end are tracked on resume and pause.
 */
package com.fenrelor.syb.client.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.mob.MobSDK;
import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.PageTracker;
import unnamed.StatusBarUtil;
import unnamed.GameH5Adapter;
import unnamed.TitleBarConfig;
import unnamed.CollectionUtil;
import unnamed.GameListAdapter2;
import unnamed.GameListMoreBackListener;
import unnamed.GameItemTypeSelector;
import unnamed.GameCardAdapter3;

public class HomeGameListMoreActivity extends MultiTypeListActivity<TitleBarConfig> {

    public List<GameInfo> gameList;
    public String gameListTitle;

    @NonNull
    @Override
    public LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // Registers the three GameInfo adapters on the list adapter, each given the same label
        // string, and lets the selector choose one for each item.
        getAdapter().registerMulti(GameInfo.class)
                .to(new GameListAdapter2(this, "游戏推荐列表", false, true),
                    new GameCardAdapter3(this, "游戏推荐列表"),
                    new GameH5Adapter(this, "游戏推荐列表", false, true))
        .withSelector(new GameItemTypeSelector(this));
        return null;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        // The launching Intent must carry extras, since the Bundle is used without a null check.
        gameListTitle = bundle.getString("extra_game_title");
        // Unchecked cast; if the extra is absent, gameList stays null and the emptiness check in
        // onActivityCreate skips filling the list.
        gameList = (List<GameInfo>) intent.getSerializableExtra("extra_game_list");
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        getToolbar().setOnBackClickListener(new GameListMoreBackListener(this));
        getToolbar().setTitleText(gameListTitle);
        getToolbar().setTitleGravity(Gravity.CENTER);
        // Top padding equals the status bar height, so the title sits below the status bar that
        // willHideStatusBar asks the base class to hide.
        getToolbar().setContentPadding(0, StatusBarUtil.getStatusBarHeight((Context) this), 0, 0);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        compatTopStatusBar();
        // Cleared first so the list holds only the games passed in.
        getDataList().clear();
        // Refresh is disabled because the data comes only from the Intent, which is why
        // onListRefresh does nothing.
        setRefreshEnable(false);
        if(!CollectionUtil.isEmpty(gameList)) {
            setDataListAndRefresh(gameList);
            onDataChanged();
        }
    }

    @Override
    public void onListLoadMore(List dataList) {
        super.onListLoadMore(dataList);
    }

    @Override
    public void onListRefresh(List dataList) {

    }

    @Override
    public TTDataListView obtainTTDataList(View root) {
        return (TTDataListView) root.findViewById(R.id.recycler_view);
    }

    @Override
    public TitleBarConfig createToolBar() {
        return new TitleBarConfig(this);
    }

    @Override
    public int getLayoutId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page tracking begun in onResume, under the same logTag.
        PageTracker.onPageEnd(MobSDK.getContext(), logTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(MobSDK.getContext(), logTag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
