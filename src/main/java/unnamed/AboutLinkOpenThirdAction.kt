/*
 * On click, opens the URL from ServerUrls.getBeianUrl() in a web view with the About fragment's
 * context.
 */
package unnamed

import com.fenrelor.syb.client.myself.AboutFragment
import com.fenrelor.syb.util.NavigationUtil

class AboutLinkOpenThirdAction(private val owner: AboutFragment) : ClickBinder.Action {
    override fun invokeSuspend() {
        NavigationUtil.getInstance().toWebView(owner.context, ServerUrls.getBeianUrl())
    }
}
