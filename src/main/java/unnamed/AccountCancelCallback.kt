/*
 * Handles the answer to the account-cancellation check. Every error code is shown as a toast and
 * the loading indicator is closed. On success the user is sent to the games page with each game's
 * small icon URL when the returned list is non-empty, or straight to the confirm page when it is
 * empty.
 */
package unnamed

import android.support.v4.app.Fragment
import com.fenrelor.syb.client.myself.accountCancellation.ACCheckFragment
import com.fenrelor.syb.model.GameInfoList
import com.fenrelor.syb.util.NavigationUtil

/** Result of [ACCheckFragment.checkAccountCancellation]. */
class AccountCancelCallback(
    private val fragment: ACCheckFragment,
    fragment1: Fragment?
) : ResponseCallback(fragment1) {

    /**
     * Returning true for every code sends all special codes to onSpecial.
     */
    override fun hasSpecialCase(code: Int): Boolean {
        return true
    }

    override fun onSpecial(code: Int, msg: String, vararg objs: Any) {
        UiUtils.toastError(fragment.activity, code, msg)
        UiUtils.dismissLoading()
    }

    override fun onSuccess(code: Int, msg: String, vararg objs: Any) {
        UiUtils.dismissLoading()
        // Success must carry a GameInfoList as the first extra, since it is cast without a check.
        val gameList = objs[0] as GameInfoList
        if (gameList.gameInfoList.size > 0) {
            val gameIcons: MutableList<String> = ArrayList()
            for (gameInfo in gameList.gameInfoList) {
                gameIcons.add(gameInfo.iconUrlSmall)
            }
            NavigationUtil.getInstance()
                .toAccountCancellationGames(fragment.context, gameIcons.toTypedArray())
        } else {
            NavigationUtil.getInstance().toAccountCancellationConfirm(fragment.context)
        }
    }
}
