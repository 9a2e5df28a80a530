package unnamed

import kotlin.coroutines.Continuation

/**
 * No splash popup this time: the start-up check chain goes on, on the main thread.
 */
class SplashSkipTask(private val callback: ResultRegistrar.Callback, completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        UiUtils.postToMainThread(Runnable { callback.onComplete() })
    }
}
