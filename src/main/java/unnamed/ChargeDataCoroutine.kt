/*
 * Reloads the detail fragment's charge data from its current game info.
 */
package unnamed

import com.fenrelor.syb.client.game.detail.GNewDetailFragment

internal fun chargeDataCoroutine(fragment: GNewDetailFragment) {
    fragment.chargeData(fragment.gameInfo)
}
