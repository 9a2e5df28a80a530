package unnamed

import com.fenrelor.syb.model.SplashInfo
import com.fenrelor.syb.widget.dialog.AdPopupDialog
import kotlin.coroutines.Continuation

/**
 * Shows the chosen popup ad over the home screen (on the main thread); when it closes, the start-up
 * check chain goes on. A screen already gone just goes on.
 */
class SplashShowTask(@JvmField val manager: SplashAdManager, private val splashInfo: SplashInfo,
                     @JvmField val callback: ResultRegistrar.Callback, completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        UiUtils.postToMainThread(Runnable {
            val activity = SplashAdManager.getActivity(manager)
            if (activity.isFinishing) {
                callback.onComplete()
                return@Runnable
            }
            val dialog = AdPopupDialog()
            dialog.bindSplashInfo(splashInfo)
            dialog.setDismissListener(OnDismissRefreshListener(this@SplashShowTask))
            dialog.show(activity.supportFragmentManager, null)
        })
    }
}
