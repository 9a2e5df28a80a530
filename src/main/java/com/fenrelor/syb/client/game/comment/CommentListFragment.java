/*
 * Shows a game's comment list in pages of 10, filtered by commentType, with the first load
 * deferred to onCreateViewLazy. Fragment arguments supply the game info, the known comment count
 * and the style colours. Those colours choose the list background and are passed to the
 * CommentListAdapter. requestData sends the game id, offset page*10 and commentType. The result
 * returns through the code-702 handlers, which replace or extend the list, roll the page back on
 * empty or failed loads, and push the server's total count into the adapter. A growing total is
 * broadcast to ICommentListChangeEvent listeners. Tab selection and scrolling are handled by
 * listener objects constructed with this fragment.
 */
package com.fenrelor.syb.client.game.comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.ICommentListChangeEvent;
import com.fenrelor.syb.model.CommentDataList;
import com.fenrelor.syb.model.CommentListInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.CommentSelectView;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CollectionUtil;
import unnamed.CommentListAdapter;
import unnamed.CommentScrollListener;
import unnamed.CommentSelectListener;
import unnamed.DownloadManager2;
import unnamed.FailureResponse;
import unnamed.Logger2;
import unnamed.PageTracker;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;

public class CommentListFragment extends SimpleMultiTypeListFragment {
    public GameInfo gameInfo;
    public String fromWhere;
    /**
     * Largest comment total seen so far. It starts from the arguments and only rises on responses.
     */
    public int commentNum;
    /**
     * Kept so responses can update its count. Until getClassProvider creates it, list responses
     * are ignored.
     */
    public CommentListAdapter adapter;
    public int page;
    /**
     * Sent as the filter argument of every list request, and readable through getCommentType.
     */
    public int commentType = 2;
    /**
     * Zero when the arguments lack the key, which selects the plain white background.
     */
    public int styleColor;

    public int styleDarkColor;
    public int styleButtonColor;
    // Tab选择的监听器
    public CommentSelectView.CommentTypeChangeListener selectListener = new CommentSelectListener(this);

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDatas();
    }

    /**
     * getArguments() must be non-null. Missing int keys read as 0 through Bundle defaults.
     */
    private void getDatas() {
        Bundle args = getArguments();
        gameInfo = (GameInfo) args.getSerializable("extra_game_info");
        fromWhere = args.getString("extra_from_where");
        commentNum = args.getInt("extra_game_comment_num");
        styleColor = args.getInt("extra_game_style_color");
        styleDarkColor = args.getInt("extra_game_style_dark_color");
        styleButtonColor = args.getInt("extra_game_style_btn_color");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getDatas();
    }

    /**
     * First load: clears any old items and starts at page 0 before the request.
     */
    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setEmptyView("暂无评论");
        getDataList().clear();
        // 清空Page
        page = 0;
        startRefresh();
        openLoadMore();
        requestData();
    }

    public int getCommentType() {
        return commentType;
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(getActivity(), myTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getActivity(), myTag);
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.comment_list_view_layout;
    }

    @Override
    public FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The bottom 250 dp, converted to pixels, is kept free of the list container.
        layoutParams.bottomMargin = UiUtils.dipToPx(getContext(), 250.0F);
        return layoutParams;
    }

    @NonNull
    @Override
    public
    LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> providerList = new LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>>();
        // The adapter is stored in the field as well as returned, so later responses can update
        // its comment count.
        adapter = new CommentListAdapter(this, selectListener, gameInfo, styleColor, styleDarkColor, styleButtonColor);
        adapter.setCommentCount(commentNum);
        providerList.put(CommentListInfo.class, adapter);
        return providerList;
    }

    @Override
    public TTDataListView obtainTTDataList(View root) {
        TTDataListView ttDataListView = (TTDataListView) root.findViewById(R.id.recycler_view);
        // A non-zero style colour gives a transparent list; otherwise the list is white.
        if (styleColor != 0) {
            ttDataListView.setBackgroundColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.transparent));
        } else {
            ttDataListView.setBackgroundColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.white));
        }
        initScrollView(ttDataListView);
        return ttDataListView;

    }

    /**
     * 给列表添加滚动监听
     */
    public void initScrollView(TTDataListView ttDataListView) {
        ttDataListView.getRecyclerView().addOnScrollListener(new CommentScrollListener(this));
    }


    /**
     * Advances the page before requesting; empty or failed responses move it back.
     */
    @Override
    public void onListLoadMore(List dataHolder) {
        super.onListLoadMore(dataHolder);
        page++;
        requestData();
    }

    @Override
    public void onListRefresh(List dataHolder) {
        page = 0;
        requestData();
    }

    public void requestData() {
        // gameInfo must be non-null. Page 2, for example, requests offset 20 with count 10.
        ServiceLocator.get(DownloadManager2.class).requestCommentListData(gameInfo.getGameId(), page * 10, 10, commentType);
    }


    @Override
    public void onRequestFailureOnUI(FailureResponse failure, int code) {
        super.onRequestFailureOnUI(failure, code);
        // While the fragment is not visible, only a list failure still rolls page back.
        if (!isVisible() && code != 702) return;
        // 702: 评论列表请求
        if (code == 702) {
            // Undoes a load-more increment so the same page is retried. Page 0 is left as is.
            if (page != 0) {
                page--;
            }
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int code) {
        super.onRequestSuccessOnUI(response, code);
        if (702 == code) {
            if (adapter == null) return;
            final CommentDataList dataList = (CommentDataList) response.getData();
            //更新评论个数
            if (dataList.getTotalCount() > commentNum) {
                commentNum = dataList.getTotalCount();
                EventCenter.notifyClients(ICommentListChangeEvent.class, "onCommentListChanged", dataList.getTotalCount());
            }
            adapter.setCommentCount(dataList.getTotalCount());
            Logger2.debug(myTag, "dataList = " + dataList);
            // No items: roll back any load-more step, refresh, and close load-more with true.
            if (CollectionUtil.isEmpty(dataList.getListInfos())) {
                if (page != 0) {
                    page--;
                }
                onDataChanged();
                getAdapter().loadMoreEnd(true);
            } else {
                if (page == 0) {
                    getDataList().clear();
                }
                if (!CollectionUtil.isEmpty(dataList.getListInfos())) {
                    // The first item is flagged as header only on page 0. The first item of later
                    // pages gets false.
                    dataList.getListInfos().get(0).setHeader(page == 0);
                    getDataList().addAll(dataList.getListInfos());
                    onDataChanged();
                }
                getAdapter().setLoadMoreEnabled(true);
                // Fewer than 10 items means this was the last page.
                if (dataList.getListInfos().size() < 10) {
                    getAdapter().loadMoreEnd(true);
                }
            }
        }
    }
}
