package com.fenrelor.syb.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.RoundViewHelper;

/**
 * A frame layout with a rounded, stroked background (and pressed colours) from the RoundTextView
 * attributes; change them at run time through {@link #getDelegate()}.
 */
public class RoundFrameLayout extends android.widget.FrameLayout {
    private final RoundViewHelper delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewHelper(this, context, attrs);
        delegate.refreshBackground();
    }

    public RoundViewHelper getDelegate() {
        return delegate;
    }
}
