package unnamed

import kotlinx.coroutines.delay

/** Body of the coroutine started by taskAsync: waits [delay] ms, then returns the result of [task]. */
suspend fun <T> delayedTaskCoroutine(
    delay: Long,
    task: suspend () -> T,
): T {
    // Cancellation during the delay means task never runs.
    delay(delay)
    return task()
}
