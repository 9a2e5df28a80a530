/*
 * A RecyclerView that scales vertical fling speed by flingScale and turns off item animations
 * after inflation. When its adapter is a LifecycleAwareAdapter, it passes window attach and detach
 * on to each adapter in that adapter's item list. With nestHVComfortEnable true, it records the
 * touch-down point itself and on each move decides whether RecyclerView may intercept. mTouchSlop
 * is kept in step with setScrollingTouchSlop, so that decision uses the same threshold
 * RecyclerView was given.
 */
package com.fenrelor.syb.widget.recycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import unnamed.BaseRecyclerAdapter;
import unnamed.LifecycleAwareAdapter;
import unnamed.LifecycleItemList;

/**
 * 降低惯性滑动速度，并在水平嵌套竖直时调整触摸拦截判断
 */
public class TTRecyclerView extends RecyclerView {

    /**
     * -1 until the first ACTION_DOWN arrives in onInterceptTouchEvent.
     */
    public int mScrollPointerId = -1;	//Scroller.down的当前点PointId;
    public int mInitialTouchX;	//Scroller.down的X
    public int mInitialTouchY;	//Scroller.down的Y
    /**
     * Applied only to vertical velocity; at 0.8 a 5000 px/s fling becomes 4000 px/s.
     */
    public float flingScale = 0.8f;
    public boolean nestHVComfortEnable = true;	//是否开启水平嵌套竖直的舒适度,若为true;则滑动阈值是不一样的;若水平滑动趋势是水平方向,竖直趋势为水平,则上报给父控件
    /**
     * A field initializer runs after the super constructor, so getContext() is already available
     * here.
     */
    public int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop(); 		//滑动阈值
    /**
     * Accepts a view but does nothing with it.
     */
    public void setEmptyView(View rootView) {
    }

    public TTRecyclerView(Context context) {
        this(context, null);
    }

    public TTRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        //关闭条目动画
        setItemAnimator(null);

    }

    @Override
    public boolean fling(int velocityX, int velocityY) {//惯性删减
        // The cast truncates toward zero; for example, -1001 × 0.8 = -800.8 becomes -800.
        return super.fling(velocityX, (int) (velocityY * flingScale));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //通知各子项已附加到窗口

        if (getAdapter() != null && getAdapter() instanceof LifecycleAwareAdapter) {
            // Each entry is a BaseRecyclerAdapter, and null entries are skipped during attach.
            LifecycleItemList itemList = ((LifecycleAwareAdapter) getAdapter()).getItemList();
            for (int i = 0; i < itemList.size(); i++) {
                BaseRecyclerAdapter adapter = itemList.get(i);
                if (adapter != null) {
                    adapter.onAttachedToWindow();
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getAdapter() != null && getAdapter() instanceof LifecycleAwareAdapter) {
            // On detach, entries are notified in the same index order as on attach.
            LifecycleItemList itemList = ((LifecycleAwareAdapter) getAdapter()).getItemList();
            for (int i = 0; i < itemList.size(); i++) {
                BaseRecyclerAdapter adapter = itemList.get(i);
                adapter.onDetachedFromWindow();
            }
        }
    }

    public void setNestHVComfortEnable(boolean nestHVComfortEnable) {
        this.nestHVComfortEnable = nestHVComfortEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With the feature off, RecyclerView's own interception runs untouched.
        if (!nestHVComfortEnable) {
            return super.onInterceptTouchEvent(e);
        }
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The first pointer becomes the tracked one. Adding 0.5 before the int cast rounds
                // non-negative coordinates to the nearest pixel, so 10.6 becomes 11. super still
                // runs so RecyclerView keeps its own touch state.
                mScrollPointerId = MotionEventCompat.getPointerId(e, 0);//getPointerId(pointerIndex)
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A newly added finger replaces the tracked pointer and resets the baseline to its
                // position.
                mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
                // If the tracked pointer is absent from this event, the move is not intercepted
                // and super is skipped.
                if (index < 0) {
                    return false;
                }
                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                // Once RecyclerView is already dragging, the decision is left entirely to super.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;

                    //水平嵌套竖直时，有可能当前是横向滑,还直接Scroller滑动;必定是不允许的
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    boolean startScroll = false;
                    // A horizontal start needs |dx| above the slop, plus either horizontal
                    // dominance or a layout that can also scroll vertically. For a horizontal-only
                    // list with a slop of 16, dx = 20 and dy = 30 fails this test because 20 < 30,
                    // and the vertical test below also fails, so the move goes to the parent.
                    if ((canScrollHorizontally && Math.abs(dx) > mTouchSlop
                            && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically))) {
                        startScroll = true;
                    }

                    if (!startScroll) {
                        if ((canScrollVertically && Math.abs(dy) > mTouchSlop
                                && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally))) {
                            startScroll = true;
                        }
                    }

                    // Both this check and super's own check must agree before the move is
                    // intercepted.
                    return startScroll && super.onInterceptTouchEvent(e);//此刻的Scroller规则就起作用了
                }

                return super.onInterceptTouchEvent(e);
            }
        }

        // UP, CANCEL, POINTER_UP and any other actions fall through to RecyclerView's handling.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * 控制水平嵌套竖直时滑动的阈值
     */
    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // With the feature off, mTouchSlop is left as it is.
        if (!nestHVComfortEnable) {
            super.setScrollingTouchSlop(slopConstant);
            return;
        }
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Only the two known constants update mTouchSlop; any other value leaves it unchanged.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Delegates straight to RecyclerView.
        super.setAdapter(adapter);
    }
}
