/*
 * Lists a game's trade inventories page by page, with an optional row of recommended props kept at
 * the top. Loading is lazy: onCreateViewLazy requests the first page and, for one specific game
 * id, the recommended props. Responses return through the onRequest...OnUI handlers keyed by
 * request code. Code 1002 feeds updateData, which builds or extends a single TradeInfo row, and
 * code 1023 feeds updatePropsData, which keeps one PropGoodListInfo row at index 0. loading2,
 * loadingMore and page carry the paging state between requestData and those handlers.
 */
package com.fenrelor.syb.client.game.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.PropGoodListInfo;
import com.fenrelor.syb.model.PropsSimpleInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CollectionUtil;
import unnamed.CompletedResult;
import unnamed.FailureResponse;
import unnamed.NetworkStatus;
import unnamed.PropsPresenter;
import unnamed.PropsService;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;
import unnamed.TradeListAdapter;
import unnamed.TradeTab;
import unnamed.UiUtils;

public class GTradeFragment extends SimpleMultiTypeListFragment {

    /**
     * True from requestData until the 1002 success or failure handler runs, which blocks
     * overlapping requests; loadingMore records whether that request was a load-more.
     */
    public boolean loading2;
    public boolean loadingMore;
    public String sortOrder = "auditTimeDesc";
    /**
     * The next page to request, starting at 0 and incremented by each 1002 success.
     */
    public int page;
    public TradeInfo tradeInfo;

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        gameId = bundle.getInt("extra_game_id");
        styleColor = bundle.getInt("extra_game_style_color");
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setEmptyView("暂无商品");
        startRefresh();
        // The id compared against depends on isDebugService; for any other game only the inventory
        // request is sent.
        int recommGameId = ServiceLocator.get(NetworkStatus.class).isDebugService()?10000:11041;
        if(recommGameId == gameId){
            ServiceLocator.get(PropsService.class).requestPropsGameDetailRecomm(recommGameId);
        }
        requestData(false,sortOrder);
    }

    @Override
    public void onListRefresh(List dataList) {

    }

    @Override
    public TTDataListView obtainTTDataList(View contentContainer) {
        TTDataListView rvList = (TTDataListView) contentContainer.findViewById(R.id.recycler_view);
        rvList.getRecyclerView().setNestHVComfortEnable(false);
        if (styleColor != 0){
            rvList.setBackgroundColor(Color.TRANSPARENT);
        }else
            rvList.setBackgroundColor(Color.WHITE);
        return rvList;
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        PropsPresenter propsPresenter = new PropsPresenter(getContext(), styleColor);
        map.put(PropGoodListInfo.class, propsPresenter);
        TradeListAdapter tradeListAdapter = new TradeListAdapter(getContext(),styleColor,TradeTab.Game_detail,true);
        map.put(TradeInfo.class,tradeListAdapter);
        return map;
    }

    @Override
    public void onListLoadMore(List dataList) {
        // Load-more reuses the current sortOrder, so every page follows the same order as the
        // first.
        requestData(true,sortOrder);
    }

    @Override
    public boolean changeToSectionMode() {
        return true;
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder data, int reqCode) {
        super.onRequestSuccessOnUI(data, reqCode);
        switch (reqCode){
            case 1002:
                loading2 = false;
                TradeInfo tradeInfo = (TradeInfo) data.getData();
                updateData(tradeInfo,loadingMore);
                break;
            case 1023:
                PropGoodListInfo propGoodlist = (PropGoodListInfo)data.getData();
                if (propGoodlist != null){
                    updatePropsData(propGoodlist.getGoodsList());
                }
                break;
                default:break;
        }
    }

    @Override
    public void onRequestCompletedOnUI(CompletedResult data, int reqCode) {
        super.onRequestCompletedOnUI(data, reqCode);
        switch (reqCode){
            case 1002:
                setRefreshEnable(false);
                break;
                default:break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse data, int reqCode) {
        super.onRequestFailureOnUI(data, reqCode);
        switch (reqCode){
            case 1002:
                loading2 = false;
                break;
                default:break;
        }
    }

    /**
     * Handles the 1002 result together with the loadingMore flag. A first page enables load-more
     * only if it holds at least 10 inventories. An empty first page keeps a props row if one is
     * present and otherwise sets the list to null. Any other first page becomes one TradeInfo row
     * after any props row. Later pages are appended into the stored TradeInfo's own list: 10 then
     * 4 items give 14 in one row, and an empty page turns load-more off.
     */
    private void updateData(TradeInfo tradeInfo,boolean isMore){
        // The page advances on every successful response, even an empty one, before the content is
        // checked.
        page++;
        if (!isMore){
            if (tradeInfo.getInventories() != null && tradeInfo.getInventories().size() >= 10){
                getPresenter().getLoadMoreHelper().enableLoadMore(this);
            }
            if (tradeInfo.getInventories() != null && CollectionUtil.isEmpty(tradeInfo.getInventories())){
                if (getDataList().isEmpty() || !(getDataList().get(0) instanceof PropGoodListInfo)){
                    setDataListAndRefresh(null);
                }else {
                    onDataChanged();
                }
            }else {
                this.tradeInfo = tradeInfo;
                // Only a props row at index 0 survives; everything else is removed before the new
                // TradeInfo is added.
                if (!getDataList().isEmpty() && getDataList().get(0) instanceof PropGoodListInfo){
                    PropGoodListInfo propGoodListInfo = (PropGoodListInfo) getDataList().get(0);
                    getDataList().clear();
                    getDataList().add(propGoodListInfo);
                }
                getDataList().add(this.tradeInfo);
                onDataChanged();
            }
        }else {
            setRefreshEnable(true);
            if (tradeInfo != null && !CollectionUtil.isEmpty(tradeInfo.getInventories())){
                // Appending to the stored object's list grows the row already in the data list, so
                // no new row is added.
                this.tradeInfo.getInventories().addAll(tradeInfo.getInventories());
                getPresenter().getLoadMoreHelper().finishLoadMore();
                onDataChanged();
            }else {
                getPresenter().getLoadMoreHelper().setLoadMoreEnabled(false);
            }
        }
    }

    /**
     * Returns at once while a request is in flight, so a second call, whether refresh or
     * load-more, is dropped rather than queued. A load-more turns pull to refresh off until a
     * successful load-more response turns it back on.
     */
    public void requestData(boolean isMore,String sortOrder){
        if (loading2)return;
            loading2 = true;
        if (isMore){
            setRefreshEnable(false);
        }
        loadingMore = isMore;
        ServiceLocator.get(PropsService.class).requestInventories(this, gameId, null, page, sortOrder);
    }

    private void updatePropsData(List<PropsSimpleInfo> tradeInfo){
        // A null or empty list leaves any existing props row as it is.
        if (tradeInfo == null || tradeInfo.isEmpty())return;
        // Replacing rather than inserting keeps a single props row at index 0, which updateData
        // checks with instanceof.
        if (!getDataList().isEmpty() && getDataList().get(0) instanceof PropGoodListInfo){
            getDataList().remove(0);
        }
        getDataList().add(0,new PropGoodListInfo(tradeInfo,0));
        onDataChanged();
    }

    @Override
    public FrameLayout.LayoutParams generateDefaultParams() {
        // The list fills its parent but leaves a 250dp bottom margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.bottomMargin = UiUtils.dipToPx(getContext(),250);
        return params;
    }

    public int gameId;

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
    public int styleColor;
}
