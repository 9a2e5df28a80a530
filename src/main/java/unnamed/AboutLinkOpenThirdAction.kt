package unnamed

import com.fenrelor.syb.client.myself.AboutFragment
import com.fenrelor.syb.util.NavigationUtil

class AboutLinkOpenThirdAction(private val owner: AboutFragment) {
    fun invokeSuspend() {
        NavigationUtil.getInstance().toWebView(owner.context, UrlConfig.getAboutThirdLinkUrl())
    }
}
