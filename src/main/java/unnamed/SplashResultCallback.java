/*
 * Result callback tied to the splash activity and a request key; its result handler is empty, so
 * every result is ignored.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;

public final class SplashResultCallback extends ResultCallback5 {
    public final SplashActivity activity;

    @Override
    public void onResult(int requestId, String msg, Object... objs) {
    }

    public SplashResultCallback(SplashActivity activity, Object requestKey) {
        super(requestKey);
        this.activity = activity;
    }
}
