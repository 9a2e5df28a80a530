package unnamed

import kotlinx.coroutines.delay

/**
 * While a cloud game is played, tells the server every minute that the session is still in use.
 */
class TimerCoroutine(private val helper: CGHelper) : suspend () -> Unit {
    override suspend fun invoke() {
        while (true) {
            delay(60_000L)
            helper.reportPlayingInfo()
        }
    }
}
