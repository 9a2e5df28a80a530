// Stand-in for the torvovio aggregated payment SDK (missing com.torvovio parts, not served):
// the application context the SDK works with.
package com.torvovio.mixin.util;

import android.app.Application;
import android.content.ContextWrapper;

public final class ContextHolder {
    private static ContextWrapper context;

    private ContextHolder() {
    }

    public static void init(ContextWrapper appContext) {
        context = appContext;
    }

    /** The context given to init, else the running application. */
    public static ContextWrapper getContext() {
        if (context == null) {
            try {
                context = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return context;
    }
}
