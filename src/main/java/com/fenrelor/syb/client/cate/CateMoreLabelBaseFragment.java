/*
 * Base for a lazily created list page of games in one category label. The first lazy view creation
 * sets the empty text, shows the refresh indicator and calls the subclass's requestData. A pull to
 * refresh calls requestData again. Results are handed back through updateData. getClassProvider
 * binds GameInfo items to three item binders, with GameItemLinker choosing one per item. Each
 * binder gets the subclass's getFromWhere tag.
 */
package com.fenrelor.syb.client.cate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.GameCardAdapter2;
import unnamed.GameH5ViewHolderFactory;
import unnamed.GameItemLinker;
import unnamed.NewestGameItemProvider;

public abstract class CateMoreLabelBaseFragment extends SimpleMultiTypeListFragment {

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setEmptyView("暂无数据");

        initCache();
        // The refresh indicator is started before the request so that it shows while loading.
        startRefresh();
        requestData();
        initEvent();
    }

    public abstract void requestData();

    private void initCache() {

    }

    private void initEvent() {

    }

    public void updateData(List<GameInfo> data) {
        // Replaces the whole list with the new page of games and redraws it; this is where request
        // results come back.
        setDataListAndRefresh(data);
    }


    @Override
    public void onListRefresh(List dataList) {
        // The list passed in is ignored; a refresh simply repeats the subclass's request.
        requestData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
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
     * Registers the game item binders on the adapter directly; no class map is returned.
     */
    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        getAdapter().register(GameInfo.class)
                .to(new GameCardAdapter2(getActivity(), getFromWhere()),
                        new GameH5ViewHolderFactory(getActivity(), getFromWhere()),
                        new NewestGameItemProvider(getActivity(), getFromWhere()))
                .withLinker(new GameItemLinker(this));
        return null;
    }

    /**
     * Source tag passed to every game item binder registered in getClassProvider.
     */
    public abstract String getFromWhere();
}
