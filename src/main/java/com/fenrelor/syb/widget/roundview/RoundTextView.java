package com.fenrelor.syb.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.RoundViewHelper;

/**
 * A text view with a rounded, stroked background (and pressed colours) from the RoundTextView
 * attributes; change them at run time through {@link #getDelegate()}.
 */
public class RoundTextView extends android.support.v7.widget.AppCompatTextView {
    private final RoundViewHelper delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewHelper(this, context, attrs);
        delegate.refreshBackground();
    }

    public RoundViewHelper getDelegate() {
        return delegate;
    }

    public RoundViewHelper getRoundViewHelper() {
        return delegate;
    }
}
