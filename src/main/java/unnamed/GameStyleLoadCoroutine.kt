/*
 * Shows an animated loading image inside GameStyleFl. GameStyleLoadCoroutine only posts
 * loadCoroutine to the view's message queue. That extension builds a Fresco controller for an app
 * resource URI, with animations playing on their own, and binds it to the loading view.
 */
package unnamed

import com.facebook.drawee.backends.pipeline.Fresco

import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.R
import com.fenrelor.syb.client.game.detail.view.GameStyleFl

 fun GameStyleFl.loadCoroutine(){
    val controller = Fresco.newDraweeControllerBuilder().apply { setAutoPlayAnimations(true) }.setUri(Uri.parse("res://" + context.packageName + "/2131165788")).build()
    // The !! throws if the inflated layout has no view with this id.
    val loadingSimple = findViewById<SimpleDraweeView>(R.id.loading)!!
    loadingSimple.controller = controller
}

/**
 * Started from GameStyleFl.onFinishInflate: puts the animated loading image in place, on the view's
 * own (main) thread.
 */
class GameStyleLoadCoroutine(private val host: GameStyleFl, completion: kotlin.coroutines.Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        host.post { host.loadCoroutine() }
    }
}
