/*
 * Converts dp to pixels, rounded to the nearest pixel: 10 dp at density 2.75 gives 28.
 */
package com.tencent.tcgsdk.util;

import android.content.Context;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
