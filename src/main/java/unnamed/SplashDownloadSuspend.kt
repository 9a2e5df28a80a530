package unnamed

import com.fenrelor.syb.model.SplashPopupWindowInfos

/**
 * The splash pictures are fetched (0: popups downloaded, -1: there were none): store the infos with
 * their save paths (SplashActivity picks the next start's splash from them), then pick and show a
 * popup from the fresh infos (showSplash skips when none may show).
 */
internal class SplashDownloadSuspend(private val owner: SplashResultCallback2,
                                     private val infos: SplashPopupWindowInfos) : ResultCallback5(owner) {
    override fun onResult(code: Int, message: String, vararg results: Any?) {
        DiskCacheHelper.put("key_splash_infos", JsonParser2.getInstance().toJson(infos))
        launchTaskBackground {
            owner.handler.showSplash(owner.fallback, infos)
        }
    }
}
