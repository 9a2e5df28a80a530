package unnamed

import com.fenrelor.syb.client.myself.accountCancellation.ACGameAccountFragment
import com.fenrelor.syb.util.NavigationUtil

/**
 * Uses the fragment's context to open the cancellation confirmation.
 */
fun openAccountCancellationConfirm(fragment: ACGameAccountFragment) {
    NavigationUtil.getInstance().toAccountCancellationConfirm(fragment.context)
}
