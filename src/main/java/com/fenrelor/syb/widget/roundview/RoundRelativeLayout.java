package com.fenrelor.syb.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.RoundViewHelper;

/**
 * A relative layout with a rounded, stroked background (and pressed colours) from the RoundTextView
 * attributes; change them at run time through {@link #getDelegate()}.
 */
public class RoundRelativeLayout extends android.widget.RelativeLayout {
    private final RoundViewHelper delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewHelper(this, context, attrs);
        delegate.refreshBackground();
    }

    public RoundViewHelper getDelegate() {
        return delegate;
    }
}
