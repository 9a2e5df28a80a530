/*
 * Loads and lists the games for one "more" search name. newInstance stores the name in the
 * arguments, and onCreate reads it back. Lazy loading puts view setup and the first request in
 * onCreateViewLazy. The request goes to the DownloadManager2 service with a
 * SearchMoreNameCallback. updateData keeps a delivered list in gameList and displays it. Each
 * GameInfo row is drawn by one of three adapters chosen by SearchResultTypeSelector, and
 * pull-to-refresh repeats the request.
 */
package com.fenrelor.syb.client.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.DownloadManager2;
import unnamed.GameCardAdapter3;
import unnamed.GameH5Adapter;
import unnamed.GameListAdapter2;
import unnamed.PageTracker;
import unnamed.SearchMoreNameCallback;
import unnamed.SearchResultTypeSelector;
import unnamed.ServiceLocator;

public class SearchMoreNameFragment extends SimpleMultiTypeListFragment {

    /**
     * Set in onCreate from the arguments, and sent with every request.
     */
    public String searchMoreName;
    /**
     * The list last passed to updateData; null until then.
     */
    public List<GameInfo> gameList;

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    /**
     * 创建SearchMoreNameFragment
     */
    public static SearchMoreNameFragment newInstance(String searchMoreName) {
        SearchMoreNameFragment fragment = new SearchMoreNameFragment();
        Bundle bundle = new Bundle();
        // Must match the key onCreate reads, or searchMoreName stays null.
        bundle.putString("extra_search_more_name", searchMoreName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // GameInfo maps to three adapters on the adapter itself; SearchResultTypeSelector chooses
        // one for each item.
        this.getAdapter()
                .register(GameInfo.class)
                .to(new GameListAdapter2(getActivity(), "搜索分类更多"), new GameCardAdapter3(getActivity(), "GameSearch"),
                        new GameH5Adapter(getActivity(), "搜索分类更多"))
                .withLinker(new SearchResultTypeSelector(this));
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
        searchMoreName = getArguments().getString("extra_search_more_name");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean needLazyLoad() {
        // Turns on the lazy path, so the empty view, refresh indicator and first request are set
        // up in onCreateViewLazy.
        return true;
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The empty-state text and the refresh indicator are set before the request, so they are
        // in place when results or an empty reply arrive.
        setEmptyView("暂无数据");
        initCache();
        startRefresh();
        requestData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking uses the base class's myTag; pageStart here pairs with pageEnd in onPause.
        PageTracker.pageStart(getActivity(), myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.pageEnd(getActivity(), myTag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 初始化缓存
     */
    private void initCache() {
    }

    private void initEvent() {

    }

    private void requestData() {
        ServiceLocator.get(DownloadManager2.class).requestSearchMoreGames(searchMoreName, new SearchMoreNameCallback(this, this));
    }


    public final void updateData(List<GameInfo> dataList) {
        // Keeps the same list reference that is displayed, not a copy.
        this.gameList = dataList;
        this.setDataListAndRefresh(dataList);
    }

    @Override
    public void onListRefresh(List list) {
        // The passed list is ignored; the request is repeated with the same search name.
        requestData();
    }
}
