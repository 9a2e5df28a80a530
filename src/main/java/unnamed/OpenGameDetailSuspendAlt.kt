/*
 * Reports a click, then asks the AppService from ServiceLocator to open the game's cloud detail
 * page.
 */
package unnamed

import com.fenrelor.syb.model.GameInfo

private suspend fun CGGameListAdapter.openGameDetailSuspend(gameInfo: GameInfo){
    reportClick()
    ServiceLocator.get(AppService::class.java).cloudGameOpenDetail(
            gameInfo.gameId,
            gameInfo.iconUrlSmall,
            gameInfo.gameName,
            gameInfo.gameBundleId
    )
}
