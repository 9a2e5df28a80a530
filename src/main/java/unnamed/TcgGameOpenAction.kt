/*
 * Runs the adapter's item-click handling, then opens the Tcg game detail screen for this game's
 * id.
 */
package unnamed

import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.util.NavigationUtil

class TcgGameOpenAction(private val owner: CGGameListAdapter, private val gameInfo: GameInfo) {
    fun invokeSuspend() {
        owner.handleItemClick()
        NavigationUtil.getInstance().toTcgGameDetailActivity(owner.context, gameInfo.gameId)
    }
}
