package com.fenrelor.syb.client.floatv.floatball;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view with no drawing of its own that measures exactly like a plain View.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
