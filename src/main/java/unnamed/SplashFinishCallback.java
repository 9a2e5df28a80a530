/*
 * When the splash result arrives, whatever its code, moves on to the next page and then finishes
 * the splash activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.fenrelor.syb.client.home.SplashActivity;

public final class SplashFinishCallback extends ResultCallback5 {

    public final SplashActivity splashActivity;

    public SplashFinishCallback(SplashActivity splashActivity, Object param) {
        super(param);
        this.splashActivity = splashActivity;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        // A null msg or objs throws before navigation; the code itself is never examined.
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(objs, "objs");

        SplashActivity.goNextPageFor(splashActivity);
        splashActivity.finish();
    }
}
