// Stand-in for MobSDK's com.mob.MobSDK (ShareSDK core, library not served): only the context it
// keeps. The real SDK takes it at start-up from its content provider; here it is the running
// application, read from the platform's ActivityThread.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static Context context;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return context;
    }
}
