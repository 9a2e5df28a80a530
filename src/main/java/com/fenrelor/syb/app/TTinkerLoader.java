/*
 * Replaces Tinker's loader so that, before the inherited tryLoad runs, the static field "d" of
 * ShareTinkerInternals holds the value PD.b.a computes from the application. Any failure in that
 * reflection is printed and ignored, so loading still proceeds.
 */
package com.fenrelor.syb.app;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.tinker.loader.TinkerLoader;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.lang.reflect.Field;

import unnamed.Dza;
import unnamed.PD;

public final class TTinkerLoader extends TinkerLoader{
    public final String TAG = "TTinkerLoader.TTinkerLoader";

    private void setTinkerProcessName(final Context context) {
        Log.w(TAG, "TTinkerLoader setTinkerProcessName load ");
        try {
            // overwrite Tinker's cached process name via reflection
            Field field = ShareTinkerInternals.class.getDeclaredField("d");
            Dza.a(field, "processNameField");

            field.setAccessible(true);
            // A null target works because the field is static, and setAccessible(true) above lets
            // the write skip Java access checks.
            field.set(null, PD.b.a(context));
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public Intent tryLoad(TinkerApplication app) {
        // A null app skips the field write but is still passed to super.tryLoad.
        if (app != null) {
            setTinkerProcessName(app);
        }
        Intent intent = super.tryLoad(app);
        Dza.a(intent, "super.tryLoad(app)");
        return intent;
    }
}
