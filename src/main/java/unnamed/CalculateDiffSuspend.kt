/*
 * Computes a DiffUtil diff, with move detection, on the caller's thread.
 */
package unnamed

import android.support.v7.util.DiffUtil

suspend fun DiffUtil.Callback.calculateDiffSuspend(): DiffUtil.DiffResult {
    return DiffUtil.calculateDiff(this,true)
}
