package com.fenrelor.syb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The icon slot of the home discount block that can hold a stacked game icon; it shows the
 * drawable it is given like an ImageView.
 */
public class MultiDrawableView extends ImageView {

    public MultiDrawableView(Context context) {
        super(context);
    }

    public MultiDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
