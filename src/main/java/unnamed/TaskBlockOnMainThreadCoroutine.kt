/*
 * Waits delayMillis (none if zero or negative), then runs block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.taskBlockOnMainThread(
    delayMillis: Long,
    block: suspend () -> Unit
) {
    delay(delayMillis)
    block()
}
