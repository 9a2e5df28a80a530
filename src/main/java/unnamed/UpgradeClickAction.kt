/*
 * Forwards a click to the About fragment's onClickUpgrade.
 */
package unnamed

import com.fenrelor.syb.client.myself.AboutFragment

class UpgradeClickAction(private val owner: AboutFragment) : ClickBinder.Action {
    override fun invokeSuspend() {
        owner.onClickUpgrade()
    }
}
