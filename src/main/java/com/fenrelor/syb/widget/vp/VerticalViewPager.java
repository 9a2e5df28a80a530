/*
 * Pager turned vertical by two steps that work together: the page transformer moves each page from
 * the horizontal slot the base pager gives it to a vertical one, and swapXY rescales touch
 * coordinates so the base pager's horizontal drag logic reacts to vertical movement.
 * dispatchTouchEvent compares the down and up Y of each gesture and reports moves beyond the touch
 * slop to the gesture listener, whether or not paging is enabled.
 */
package com.fenrelor.syb.widget.vp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A ViewPager that pages vertically: pages are laid out one under another by a page transformer
 * and touch coordinates are swapped. Swipe paging can be switched off; vertical gestures are then
 * only reported to the gesture listener.
 */
public class VerticalViewPager extends ViewPager {

    public interface OnGestureScrollListener {
        void onGestureScrollDown(int position);

        void onGestureScrollUp(int position);
    }

    public boolean pagingEnabled = true;
    public OnGestureScrollListener gestureScrollListener;
    public float downY;
    public final int touchSlop;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public void setOnGestureScrollListener(OnGestureScrollListener listener) {
        this.gestureScrollListener = listener;
    }

    public void showNextPage(boolean smoothScroll) {
        if (getAdapter() != null && getCurrentItem() < getAdapter().getCount() - 1) {
            setCurrentItem(getCurrentItem() + 1, smoothScroll);
        }
    }

    public void showPreviousPage(boolean smoothScroll) {
        if (getCurrentItem() > 0) {
            setCurrentItem(getCurrentItem() - 1, smoothScroll);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && gestureScrollListener != null) {
            float dy = ev.getY() - downY;
            // Example with a touch slop of 24 px: down at 500 and up at 540 give dy 40, a downward
            // gesture; a dy between -24 and 24 reports nothing.
            if (dy > touchSlop) {
                gestureScrollListener.onGestureScrollDown(getCurrentItem());
            } else if (dy < -touchSlop) {
                gestureScrollListener.onGestureScrollUp(getCurrentItem());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pagingEnabled) {
            // With paging off the pager never takes touches from its pages and handles none
            // itself.
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // A second swap restores the original coordinates, so children still receive the event as
        // it was.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pagingEnabled) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }

    /** Swaps the touch coordinates so the horizontal pager logic follows vertical drags. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // The fraction of the height becomes the fraction of the width and the other way round: on
        // 1080x1920, (108, 1440) becomes (810, 192).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    /** Cancels the horizontal slide and moves each page by its position along the height. */
    static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            // Pages more than one page away are hidden.
            if (position < -1 || position > 1) {
                view.setAlpha(0);
            } else {
                view.setAlpha(1);
                // Cancels the base pager's sideways offset and moves the page by the same fraction
                // of its height; at position 0.5 it sits half a page below.
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(position * view.getHeight());
            }
        }
    }
}
