/*
 * Darkens the drawee's drawable while it is touched. ACTION_DOWN applies a 20% black SRC_ATOP
 * color filter, and ACTION_UP or ACTION_CANCEL clears it. A ClearColorFilterTask posted on down
 * also clears it after 1000 ms; that task is cancelled on up, cancel and detach. Unlike the other
 * pressable views, no PressableViewHelper is used.
 */
package com.fenrelor.syb.widget.peffect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

/**
 * 提供点击效果的SimpleDraweeView
 */
public class PressableSimpleDV extends SimpleDraweeView {

    /**
     * A single task instance is needed so removeCallbacks matches the exact runnable that was
     * posted.
     */
    public ClearColorFilterTask clearFilterTask = new ClearColorFilterTask();

    public PressableSimpleDV(Context context) {
        super(context);
    }

    public PressableSimpleDV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressableSimpleDV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PressableSimpleDV(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    /**
     * 将颜色的透明通道替换为指定值
     *
     * @return 带有指定透明度与颜色的颜色值
     */
    public final int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alphaAmount) {
        // For example, withAlpha(Color.BLACK, 51) gives 0x33000000.
        return Color.argb(alphaAmount, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * 将浮点类型的比例值转化为[0-255]的透明通道值
     */
    public final int alphaFromFraction(@FloatRange(from = 0, to = 1) float fraction) {
        // The cast truncates: 0.2f gives 51, and 0.5f gives 127 (from 127.5).
        return (int) (255 * fraction);
    }

    @Override
    public void onDetachedFromWindow() {
        // getHandler returns null when the view is not attached, so there is nothing to cancel
        // then.
        if (getHandler() != null) {
            getHandler().removeCallbacks(clearFilterTask);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable imgDrawable = getDrawable();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (imgDrawable != null) {
                    // mutate() keeps the filter from changing other drawables that share this
                    // one's constant state.
                    imgDrawable.mutate().setColorFilter(withAlpha(Color.BLACK, alphaFromFraction(0.2f)), PorterDuff.Mode.SRC_ATOP);
                    if (getHandler() != null) {
                        // If the finger stays down longer than a second, the filter is cleared
                        // while the press is still in progress.
                        getHandler().postDelayed(clearFilterTask, 1000);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (imgDrawable != null) {
                    imgDrawable.mutate().setColorFilter(null);
                    if (getHandler() != null) {
                        getHandler().removeCallbacks(clearFilterTask);
                    }
                }
                break;
        }
        // Always defers to super, so the tint never consumes the event and click handling
        // continues.
        return super.onTouchEvent(event);
    }

    /**
     * Reads getDrawable when it runs, so it clears whatever image is shown at that moment.
     */
    private class ClearColorFilterTask implements Runnable {

        @Override
        public void run() {
            if (getDrawable() != null) {
                getDrawable().mutate().setColorFilter(null);
            }
        }
    }
}
