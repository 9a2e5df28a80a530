/*
 * Shows the default loading indicator, then starts the fragment's account-cancellation check.
 * invokeSuspend runs the same two steps.
 */
package unnamed

import com.fenrelor.syb.client.myself.accountCancellation.ACCheckFragment

/** Body of the coroutine launched by [ACCheckFragment.onViewCreated]. */
class AccountCheckCoroutine(
    private val fragment: ACCheckFragment
) : ClickBinder.Action {

    fun run() {
        UiUtils.showLoadingDefault(fragment.context)
        fragment.checkAccountCancellation()
    }

    override fun invokeSuspend() = run()
}
