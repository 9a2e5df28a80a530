package unnamed

import kotlinx.coroutines.Job

/**
 * Follows a TCG queue: shows where the user stands, then asks the server for the queue state once
 * every poll interval until the job is cancelled (the queue ends or is left).
 */
class ScheduleQueueCoroutine(
    val controller: TcgGameHelper.TcgQueueController,
    val itIsTime: Boolean,
    val gameId: Int?
) {

    fun launch(): Job = launchTaskBackground { run() }

    suspend fun run() {
        controller.refreshQueueView(0, gameId, controller.outer.gameIconUrl, itIsTime)
        repeatWithDelay(Int.MAX_VALUE, controller.pollIntervalMs) {
            controller.requestQueueInterval(gameId)
        }
    }
}
