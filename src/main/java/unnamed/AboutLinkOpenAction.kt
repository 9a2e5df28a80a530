/*
 * On click, opens the service agreement URL in a web view, using the About fragment's context.
 */
package unnamed

import com.fenrelor.syb.client.myself.AboutFragment
import com.fenrelor.syb.util.NavigationUtil

class AboutLinkOpenAction(private val owner: AboutFragment) : ClickBinder.Action {
    override fun invokeSuspend() {
        NavigationUtil.getInstance().toWebView(owner.context, ServerUrls.getServiceAgreementUrl())
    }
}
