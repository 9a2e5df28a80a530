package unnamed

import com.fenrelor.syb.client.myself.accountCancellation.ACSuccessFragment
import com.fenrelor.syb.util.NavigationUtil

/**
 * fragment.getContext() is null once the fragment is detached, so call this while it is attached.
 */
internal fun goHome(fragment: ACSuccessFragment) {
        NavigationUtil.getInstance().toHome(fragment.getContext())
    }

/** Click action of the success page's "back to home" button. */
class ACSuccessHomeCoroutine(private val fragment: ACSuccessFragment) : ClickBinder.Action {
    override fun invokeSuspend() = goHome(fragment)
}
