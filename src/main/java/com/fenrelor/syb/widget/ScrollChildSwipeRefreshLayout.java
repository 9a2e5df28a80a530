/*
 * Swipe-to-refresh container that asks one chosen child, instead of using its own default check,
 * whether the content can still scroll up; the pull to refresh starts only when that answer is
 * false.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新布局：由指定的子 View 判断能否继续上滑，子 View 滚到顶部时才开始下拉刷新
 */
public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

    private View scrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollUpChild(View view) {
        scrollUpChild = view;
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollUpChild != null) {
            // Direction -1 means upward, so true while the child is not yet at its top; until
            // setScrollUpChild is called the default check is used.
            return scrollUpChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
