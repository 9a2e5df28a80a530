/*
 * A TextView that always reports itself as focused and focusable, so that behaviour which depends
 * on focus, such as marquee scrolling, keeps running without real focus.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 始终视为获得焦点的 TextView
 */

public class MarqueeTextView extends AppCompatTextView {


    public MarqueeTextView(Context context) {
        super(context);
    }

    @Override
    public boolean hasFocus() {
        return true;
    }

    @Override
    public boolean hasFocusable() {
        return true;
    }

    @Override
    public void setFocusable(boolean focusable) {
        // The argument is ignored and true is always passed on, so neither XML nor callers can
        // turn focusability off; the same holds for the touch-mode setter below.
        super.setFocusable(true);
    }

    @Override
    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        super.setFocusableInTouchMode(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
