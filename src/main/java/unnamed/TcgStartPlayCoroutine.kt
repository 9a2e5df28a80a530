/*
 * Marks the stat holder not ready and initialises the user's game queue. It then hands
 * ResetStateAction to repeatWithDelay with Int.MAX_VALUE and 10000.
 */
package unnamed

import kotlinx.coroutines.Job

/** Body of the coroutine launched by TcgGameHelper.startPolling. */
class TcgStartPlayCoroutine(
    val helper: TcgGameHelper
) {

    fun launch(): Job = launchTask { run() }

    suspend fun run() {
        helper.statHolder.setReady(false)
        helper.initUserGameQueue()
        repeatWithDelay(Int.MAX_VALUE, 10000, ResetStateAction(this))
    }
}
