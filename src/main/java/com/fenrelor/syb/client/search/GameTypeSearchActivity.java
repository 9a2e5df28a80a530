/*
 * Lists the games of one category. handleIntent reads the category name and id; initToolBar shows
 * the name as a centered title with a back listener. onActivityCreate shows a loading indicator
 * and asks the CateHomeView service for the category's games, with GameTypeListCallback receiving
 * the result. Each GameInfo row is drawn by one of three adapters, and SearchItemTypeResolver
 * decides which. A list refresh sends the same request again.
 */
package com.fenrelor.syb.client.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CateHomeView;
import unnamed.GameCardAdapter3;
import unnamed.GameH5Adapter;
import unnamed.GameListAdapter2;
import unnamed.GameTypeListCallback;
import unnamed.GameTypeSearchBackListener;
import unnamed.SearchItemTypeResolver;
import unnamed.ServiceLocator;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

/**
 * 游戏专区分类
 *
 */

public class GameTypeSearchActivity extends MultiTypeListActivity<TitleBarConfig> {
    /**
     * Read in handleIntent and shown as the toolbar title in initToolBar.
     */
    public String gameTypeName;
    /**
     * The category sent with every request; 0 when the intent has no "game_type_id" extra.
     */
    public int gameTypeId;
    public List<Object> dataList3 = new ArrayList<>();

    @Override
    public TitleBarConfig createToolBar() {
        return new TitleBarConfig(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Reads from getIntent(), the activity's own intent, not the intent argument.
        gameTypeName = getIntent().getStringExtra("game_type");
        gameTypeId = getIntent().getIntExtra("game_type_id", 0);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        getToolbar().setNavigationListener(new GameTypeSearchBackListener(this));
        getToolbar().setTitle(gameTypeName);
        getToolbar().setTitleGravity(Gravity.CENTER);
    }


    @Override
    public int getLayoutId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }


    @NonNull
    @Override
    public LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // Registration happens on the adapter itself: GameInfo maps to three adapters, and the
        // resolver picks one per item. No class map is built.
        this.getAdapter()
                .register(GameInfo.class)
                .to(
                        new GameListAdapter2(this, "热搜标签搜索"), new GameH5Adapter(this, "GameSearch"),
                        new GameCardAdapter3(this, "热搜标签搜索"))
                .withLinker(new SearchItemTypeResolver(this));
        return null;
    }


    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View contentView) {
        return (TTDataListView) contentView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // The empty-state text and the loading indicator are set up before the first request, so
        // they are in place when the callback arrives.
        setEmptyView("暂无数据");
        UiUtils.showLoadingDefault(this);
        requestGameList();
    }

    private void requestGameList() {
        // Passes 0 and the stored category id; the callback gets this activity as both of its
        // arguments.
        ServiceLocator.get(CateHomeView.class).requestCateLabelList(0, gameTypeId, new GameTypeListCallback(this, this));
    }

    @Override
    public void onListRefresh(List list) {
        // The passed list is ignored; refresh always refetches the whole category.
        requestGameList();
    }
}
