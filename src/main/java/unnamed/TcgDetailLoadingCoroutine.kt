/*
 * Shows a resource image in the activity's loading view through Fresco, playing any animation
 * automatically.
 */
package unnamed

import com.facebook.drawee.backends.pipeline.Fresco

import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.R
import com.fenrelor.syb.client.tcg.TcgGameDetailActivity

fun loadTcgLoadingPlaceholder(activity: TcgGameDetailActivity) {
    val controller = Fresco.newDraweeControllerBuilder()
        .setAutoPlayAnimations(true)
        .setUri(Uri.parse("res://" + activity.packageName + "/2131165788"))
        .build()
    val loadingView = activity.findViewById<SimpleDraweeView>(R.id.loading)
    // The !! throws if the layout has no view with that id.
    loadingView!!.setController(controller)
}
