/*
 * Loads the recommended-games list once on create and shows it with three card types per game. The
 * items list goes to the presenter before the providers are registered and the request is sent.
 * RecommendGameListCallback, which holds this activity, receives the reply.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.view.Gravity;

import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDataListView;
import unnamed.DownloadManager2;
import unnamed.GameCardAdapter3;
import unnamed.GameH5Adapter;
import unnamed.ListPresenter;
import unnamed.GameListAdapter2;
import unnamed.PageTracker;
import unnamed.RecommendGameListCallback;
import unnamed.RecommendProviderClickListener;
import unnamed.ServiceLocator;
import unnamed.TitleBarConfig;

/**
 * The "today's recommendation" list. It reuses the download history layout and takes the list view
 * from the com.fenrelor.ttwj R class.
 */
public class RecommendGameListActivity extends TextTitleBarActivity {

    public List<Object> items = new ArrayList<>();

    public ListPresenter adapter;
    public BaseDataListView recyclerView;

    @Override
    public int getLayoutId() {
        return com.fenrelor.syb.R.layout.activity_download_history;
    }

    @Override
    public void configTitleBar(TitleBarConfig config) {
        config.setTitle("今日推荐");
        config.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = (BaseDataListView) findViewById(R.id.recycler_view);
        adapter = new ListPresenter(recyclerView);
        adapter.setItems(items);
        // GameInfo items are bound by three providers, and RecommendProviderClickListener links
        // each item to one of them.
        adapter.getAdapter().register(GameInfo.class)
            .to(new GameListAdapter2(this, "今日推荐"),
                new GameH5Adapter(this, "今日推荐"),
                new GameCardAdapter3(this, "今日推荐"))
            .withClassLinker(new RecommendProviderClickListener(this));
        initData();
    }

    /**
     * Runs once from onCreate, after registration, so any reply finds the providers in place. The
     * loading state is shown before the request starts.
     */
    private void initData() {
        adapter.showLoading();
        DownloadManager2 service = ServiceLocator.get(DownloadManager2.class);
        service.requestRecommendGameList(new RecommendGameListCallback(this, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(this, "RecommendGameListActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(this, "RecommendGameListActivity");
    }
}
