/*
 * Invoking the fragment charges its gameInfo with no comment list.
 */
package unnamed

import com.fenrelor.syb.client.game.detail.GDetailFragmentV2

internal operator fun GDetailFragmentV2.invoke() {
 chargeData(gameInfo, null)
}
