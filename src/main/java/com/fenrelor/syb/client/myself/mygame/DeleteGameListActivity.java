/*
 * Shows the game recycle bin, a list of removed games taken from the download manager, with
 * pull-to-refresh turned off. onActivityCreate binds gameList. requestData then shows a loading
 * indicator and hands the fetch to DeleteGameListCallback, which is built with this activity.
 * GameDownloadInfo rows are drawn by GameDownloadInfoProvider and linked to
 * DeleteGameItemListener.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameDownloadInfoProvider;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BackClickListener3;
import unnamed.BaseRecyclerAdapter;
import unnamed.DeleteGameItemListener;
import unnamed.DeleteGameListCallback;
import unnamed.DownloadManager2;
import unnamed.ServiceLocator;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

/**
 * 游戏删除界面
 *
 */

public class DeleteGameListActivity extends MultiTypeListActivity<TitleBarConfig>{

    /**
     * Created in the constructor, so it already exists when onActivityCreate passes it to
     * setDataListAndRefresh.
     */
    public List<GameDownloadInfo> gameList;//游戏列表

    public DeleteGameListActivity() {
        gameList = new ArrayList<>();
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.recycler_view);
    }

    /**
     * Left empty because refresh is switched off in onActivityCreate.
     */
    @Override
    public void onListRefresh(@NonNull List dataList) {

    }

    @Override
    public int getLayoutId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        setEmptyView("玩过的游戏被删除了可以在这里找到");
        setRefreshEnable(false);
        // The list and the empty text are set before requestData runs, so the screen has both in
        // place when the request starts.
        setDataListAndRefresh(gameList);
        requestData();
    }

    /**
     * 获取游戏回收站列表数据
     */
    private void requestData(){
        // The loading indicator is shown first; the callback gets this activity twice, once per
        // constructor argument.
        UiUtils.showLoadingDefault(this);
        ServiceLocator.get(DownloadManager2.class)
                .requestAllDownloadedGame(new DeleteGameListCallback(this, this));
    }

    @NonNull
    @Override
    public LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // Registration is done directly on the adapter. GameDownloadInfo rows use
        // GameDownloadInfoProvider with the recycle-bin label, and DeleteGameItemListener is
        // attached as the linker.
        getAdapter().register(GameDownloadInfo.class)
                .to(new GameDownloadInfoProvider(this,"游戏回收站"))
                .withLinker(new DeleteGameItemListener(this));
        return null;
    }

    @Override
    public TitleBarConfig createToolBar() {
        TitleBarConfig config = new TitleBarConfig(this);
        return config;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);

    }

    @Override
    public void initToolBar() {
        super.initToolBar();

        getToolbar().setBackClickListener(new BackClickListener3(this));
        getToolbar().setTitle("游戏回收站");
        getToolbar().setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
