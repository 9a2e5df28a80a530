/*
 * Runs the adapter's item-button click handling, logs a debug message, then opens the Tcg game
 * detail screen for this game's id.
 */
package unnamed

import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.util.NavigationUtil

class TcgGameOpenWithLogAction(private val owner: CGGameListAdapter, private val gameInfo: GameInfo) {
    fun invokeSuspend() {
        owner.handleItemButtonClick()
        Logger2.debug("dev", "dev toTcgGameDetailActivity")
        NavigationUtil.getInstance().toTcgGameDetailActivity(owner.context, gameInfo.gameId)
    }
}
