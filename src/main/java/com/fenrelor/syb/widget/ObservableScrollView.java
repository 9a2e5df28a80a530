/*
 * Reports each scroll position change to one listener, together with whether a finger was on the
 * view at that moment. onTouchEvent records the touch state before the ScrollView handles the
 * event. onScrollChanged then reads that state, so scrolling that continues after the finger lifts
 * is reported as not user-driven.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int x, int y, boolean initiativeUser);
    }

    private OnScrollListener onScrollListener;
    /**
     * True only between a down or move event and the next other touch event.
     */
    private boolean touching;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Any other action value, such as up or cancel, clears the flag. A fling that keeps
        // scrolling after the lift is therefore reported with false.
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // initiativeUser: the scroll comes from the user's finger rather than a fling or code.
        if (onScrollListener != null) {
            // The listener gets the new offsets, not the old ones.
            onScrollListener.onScroll(l, t, touching);
        }
    }
}
