/*
 * Wraps a TTRecyclerView in a FrameLayout and, based on the listStyle attribute, either builds a
 * bare list in code or inflates a layout that nests the list inside a SwipeRefreshLayout. Both
 * paths give the list a WrapContentLinearLayoutManager, register the shared scrollListener and set
 * a tag so smoothScrollToItem does not register it twice. The refresh methods act only when
 * refreshLayout exists, so in the plain style they do nothing. smoothScrollToItem stores far-below
 * targets in the public pendingScroll and pendingPosition fields.
 */
package com.fenrelor.syb.widget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.WrapContentLinearLayoutManager;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import unnamed.AbstractScrollListener;
import unnamed.BaseDataListView;
import unnamed.OnRefreshDataListener;
import unnamed.RefreshListenerAdapter;
import unnamed.ScrollListener;

public class TTDataListView extends FrameLayout implements BaseDataListView {
    public TTRecyclerView recyclerView;
    /**
     * Tag key for marking that scrollListener is registered, so smoothScrollToItem does not add it
     * again.
     */
    public final int scrollTagKey = -101;
    /**
     * Stays null in the plain style, which is why every refresh method checks it first.
     */
    public SwipeRefreshLayout refreshLayout;
    /**
     * Set to true by smoothScrollToItem when the target lies below the last visible row; nothing
     * in this class resets it.
     */
    public boolean pendingScroll;
    public int pendingPosition;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Only set when refreshLayout exists, so in the plain style a listener passed to
     * setOnRefreshDataListener is dropped.
     */
    public OnRefreshDataListener refreshDataListener;

    public TTDataListView(Context context) {
        this(context, null);
    }

    public TTDataListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTDataListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray must be released, which happens at ta.recycle() once both branches are
        // done.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TTDataListView, defStyleAttr, 0);
        // The list style defaults to 2, and only the value 1 picks the plain list without
        // pull-to-refresh.
        if (ta.getInt(R.styleable.TTDataListView_tdl_a_listStyle, 2) == 1) {
            // 样式一：不带下拉刷新的列表
            recyclerView = new TTRecyclerView(context, attrs, defStyleAttr);
            // The id lets the findViewById fallback in getRecyclerView find the list in the plain
            // style too.
            recyclerView.setId(R.id.v_tt_data_list);
            layoutManager = new WrapContentLinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            this.addView(recyclerView);
        } else {
            // 样式二：带下拉刷新的布局
            LayoutInflater.from(context).inflate(R.layout.d_widget_tt_data_list_view, this, true);
            // The inflated layout must contain views with these ids, and the list view must be a
            // TTRecyclerView, or the cast fails.
            recyclerView = (TTRecyclerView) findViewById(R.id.v_tt_data_list);
            refreshLayout = (SwipeRefreshLayout) findViewById(R.id.v_swipe_container);
            layoutManager = new WrapContentLinearLayoutManager(getContext());
            // The plain branch sets the layout manager directly instead of calling initList,
            // because initList uses refreshLayout, which is null there.
            initList();
        }
        ta.recycle();
        // scrollListener is already non-null here even though it is declared further down, because
        // field initializers run before the constructor body.
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setTag(scrollTagKey, Boolean.TRUE);//标记已添加滚动监听
        // With no item animator, item changes are applied instantly.
        recyclerView.setItemAnimator(null);
    }

    /**
     * Only valid when refreshLayout is non-null; pull-to-refresh stays off until
     * setOnRefreshDataListener turns it on.
     */
    public final void initList() {
        recyclerView.setLayoutManager(layoutManager);
        // 设置下拉刷新的监听
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter(this));
        // 默认关闭下拉刷新
        setRefreshEnable(false);
    }

    public void setEmptyView(View emptyView) {
        recyclerView.setEmptyView(emptyView);
    }

    /**
     * 设置列表的留边，内容可绘制到留边区域
     */
    @Override
    public void setListPadding(int left, int top, int right, int bottom) {
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(left, top, right, bottom);
    }

    @Override
    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    @Override
    public void setListAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds the listener without replacing earlier ones, so calling this twice registers the
     * listener twice.
     */
    public void setOnLoadMoreListener(final AbstractScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public RecyclerView.OnScrollListener scrollListener = new ScrollListener(this);

    @Override
    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);// 设置下拉刷新可用
            this.refreshDataListener = listener;
        }
    }

    public void setRefreshEnable(boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enable);// 设置下拉刷新是否可用
        }
    }

    // 开始下拉刷新
    @Override
    public void startRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void setRefreshFinish() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 跳转到指定的数据的偏移位置
     *
     * @param position 数据的位置
     * @param offset   跳转后距离顶部的偏移量
     */
    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        // Uses the list's current manager rather than the field; managers that are not
        // LinearLayoutManager are ignored.
        RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
        if (layoutManager1 instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) layoutManager1;
            layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    /**
     * Picks one of three cases from the visible range. For example, with rows 10 to 15 visible:
     * target 5 scrolls back to it; target 12 scrolls by the top of child 2 so that row reaches the
     * top edge; target 20 scrolls toward it and records it as pending.
     */
    public void smoothScrollToItem(int position) {
        // Adds the listener again if the tag was cleared or set to false.
        Boolean tag = (Boolean) recyclerView.getTag(scrollTagKey);
        if (tag == null || !tag) {
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.setTag(scrollTagKey, Boolean.TRUE);//标记已添加滚动监听
        }
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstVisibleItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            // 如果要跳转的项在当前屏幕的ListView中展示
            int movePosition = position - firstVisibleItem;
            // Keeps the getChildAt index inside the attached children.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            pendingScroll = true;
            pendingPosition = position;
        }
    }

    @Override
    public TTRecyclerView getRecyclerView() {
        // Falls back to looking the view up by its id.
        if (recyclerView == null) {
            recyclerView = (TTRecyclerView) findViewById(R.id.v_tt_data_list);
        }
        return recyclerView;
    }
}
