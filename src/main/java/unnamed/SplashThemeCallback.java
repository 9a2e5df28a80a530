/*
 * Response handler for the splash theme request. Success only writes a log line. Errors are handed
 * to the superclass handling with a copy of the extra values.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.home.SplashActivity;

import java.util.Arrays;

public final class SplashThemeCallback extends ResponseCallback {
    public final SplashActivity activity;

    public SplashThemeCallback(SplashActivity splashActivity, Context context) {
        super(context);
        this.activity = splashActivity;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        // The superclass receives a fresh copy of objs of the same length, not the caller's array.
        super.onSpecial(code, msg, Arrays.copyOf(objs, objs.length));
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        // No theme data from objs is read or applied here.
        Logger2.info("SplashActivity", "initTheme onSuccess: ");
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }
}
