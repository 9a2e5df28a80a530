/*
 * QbSdk pre-init callback for the splash activity: when the core finishes it logs and sets the
 * image scan switch to 0, and when the view finishes it logs success or failure.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;
import com.tencent.smtt.sdk.QbSdk;

public final class X5InitCallback implements QbSdk.PreInitCallback {
    public final X5InitCoroutine host;

    public X5InitCallback(X5InitCoroutine h) {
        this.host = h;
    }

    @Override
    public void onCoreInitFinished() {
        Logger2.info(SplashActivity.tagOf(host.activity), "load x5 webView finish");
        SplashActivity.setImageScanSwitch(host.activity, 0);
    }

    @Override
    public void onViewInitFinished(boolean result) {
        if (result) {
            Logger2.info(SplashActivity.tagOf(host.activity), "load x5 webView success");
        } else {
            Logger2.error(SplashActivity.tagOf(host.activity), "load x5 webView failure use system webview");
        }
    }
}
