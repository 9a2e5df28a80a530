package unnamed

import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.R
import com.fenrelor.syb.client.game.detail.view.GameStyleFl

 fun GameStyleFl.loadCoroutine(){
    val controller = FrescoInitializer.newControllerBuilder().apply { setAutoPlayAnimations(true) }.setUri(Uri.parse("res://" + context.packageName + "/2131165788")).build()
    // Throws if the layout has no R.id.loading view.
    val loadingSimple = findViewById<SimpleDraweeView>(R.id.loading)
    loadingSimple.controller = controller
}
