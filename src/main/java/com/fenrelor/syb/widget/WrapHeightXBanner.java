/*
 * Banner that, when its height is not fixed by the parent, sizes itself to the tallest page view
 * the inner pager currently holds, then measures as usual with that exact height.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.stx.xhb.xbanner.XBanner;

/**
 * The home feed's banner: an XBanner whose height follows its tallest page when the parent lets
 * it wrap its content.
 */
public class WrapHeightXBanner extends XBanner {

    public WrapHeightXBanner(Context context) {
        super(context);
    }

    public WrapHeightXBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapHeightXBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && getViewPager() != null) {
            int height = 0;
            for (int i = 0; i < getViewPager().getChildCount(); i++) {
                View child = getViewPager().getChildAt(i);
                // An unspecified height lets each page report its natural height; for example,
                // pages of 300 and 420 px give an EXACTLY spec of 420.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With no pages attached yet, or all of zero height, the parent's original spec is
            // kept.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
