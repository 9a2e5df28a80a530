/*
 * Hands the view's game id to its callback when both exist.
 */
package unnamed

import com.fenrelor.syb.client.tcg.TCGQueueView

fun notifyGameIdCallBack(view: TCGQueueView) {
    val id = view.gameId ?: return
    view.callBack?.onValue(id)
}
