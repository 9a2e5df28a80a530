package unnamed

import com.fenrelor.syb.client.myself.AboutFragment
import com.fenrelor.syb.util.NavigationUtil

class AboutLinkOpenSecondAction(private val owner: AboutFragment) {
    fun invokeSuspend() {
        // Same as the first about link, but opens the second URL.
        NavigationUtil.getInstance().toWebView(owner.context, UrlConfig.getAboutSecondLinkUrl())
    }
}
