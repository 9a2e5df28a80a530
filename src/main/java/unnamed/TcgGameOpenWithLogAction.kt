package unnamed

import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.util.NavigationUtil

class TcgGameOpenWithLogAction(private val owner: TCGGameListBinder, private val gameInfo: GameInfo) {
    fun invokeSuspend() {
        // Button variant: calls handleItemButtonClick instead of handleItemClick, then logs and
        // navigates.
        owner.handleItemButtonClick()
        LogUtil.d("dev", "dev toTcgGameDetailActivity")
        NavigationUtil.getInstance().toTcgGameDetailActivity(owner.context, gameInfo.gameId)
    }
}
