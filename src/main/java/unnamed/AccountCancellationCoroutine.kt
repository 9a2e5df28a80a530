package unnamed

import com.fenrelor.syb.client.myself.accountCancellation.ACGameAccountFragment
import com.fenrelor.syb.util.NavigationUtil

/**
 * Uses the fragment's context to open the cancellation confirmation.
 */
fun openAccountCancellationConfirm(fragment: ACGameAccountFragment) {
    NavigationUtil.getInstance().toAccountCancellationConfirm(fragment.context)
}

/** Click action of the "next" button: opens the cancellation confirmation. */
class AccountCancellationCoroutine(private val fragment: ACGameAccountFragment) : ClickBinder.Action {
    override fun invokeSuspend() = openAccountCancellationConfirm(fragment)
}
