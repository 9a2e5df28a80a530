/*
 * Text view for stats overlays. The byte and char constructors only serve to funnel into the char
 * one. That one calls super with no attributes and style 0, then applies 5dp padding, a
 * translucent black background and light 10dp text.
 */
package com.tencent.tcgsdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.tencent.tcgsdk.util.DisplayUtil;

public final class StatsTextView extends TextView {
    public StatsTextView(Context context) {
        this(context, (byte) 0);
    }

    public StatsTextView(Context context, byte b) {
        this(context, (char) 0);
    }

    public StatsTextView(Context context, char c) {
        super(context, null, 0);
        int dip2px = DisplayUtil.dip2px(context, 5.0f);
        setPadding(dip2px, dip2px, dip2px, dip2px);
        setBackgroundColor(Color.parseColor("#3f000000"));
        setTextColor(Color.parseColor("#f1f1f1"));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
    }
}
