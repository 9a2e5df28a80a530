/*
 * Handles the splash-info request result. On code 0 the returned infos are merged into the cache
 * and their pictures downloaded in a launched task that continues through SplashResultSuspend; any
 * other code shows the splash from the cached infos with the fallback callback.
 */
package unnamed

import com.fenrelor.syb.model.SplashPopupWindowInfos

internal class SplashResultCallback2(@JvmField val handler: SplashAdManager,
                                @JvmField val fallback: ResultRegistrar.Callback,
                                finallyHandler: Any?
) : ResultCallback5(finallyHandler) {
    override fun onResult(code: Int, message: String, vararg results: Any?) {
        //接口返回成功
        when (code) {
            0 -> {
                // On success the first result must be a SplashPopupWindowInfos; anything else
                // throws at this cast.
                val splashInfos = results[0] as SplashPopupWindowInfos
                handler.mergeCachedInfo(splashInfos)
                launchTask {
                    handler.downloadSplashPics(splashInfos, GameOperationCallback(SplashResultSuspend(this@SplashResultCallback2, splashInfos), this@SplashResultCallback2))
                }
            }
            else -> //接口返回失败
                handler.showSplash(fallback, handler.cachedInfos)
        }
    }
}
