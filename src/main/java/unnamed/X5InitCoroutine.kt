package unnamed

import com.fenrelor.syb.client.home.SplashActivity
import com.tencent.smtt.sdk.QbSdk
import kotlin.coroutines.Continuation

/**
 * Background job started by SplashActivity.startDelayedTask: preloads the X5 web core, and
 * X5InitCallback logs the outcome under the activity's tag. Where the X5 core cannot load at all,
 * web pages use the system WebView, so the failure is only logged.
 */
class X5InitCoroutine(@JvmField val activity: SplashActivity, completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            QbSdk.initX5Environment(activity.applicationContext, X5InitCallback(this))
        } catch (e: Throwable) {
            Logger2.error(SplashActivity.tagOf(activity), "load x5 webView failure use system webview: $e")
        }
    }
}
