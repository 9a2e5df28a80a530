// Stand-in for the MSA OAID SDK's JLibrary (library not served): the SDK's native loader has
// nothing to load here.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static Context context;

    public static void InitEntry(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
