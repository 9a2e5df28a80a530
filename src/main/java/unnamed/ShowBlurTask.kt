package unnamed

import android.view.View
import com.fenrelor.syb.R
import kotlin.coroutines.Continuation

/**
 * The blurred background is set: the page shows it (blur_bg starts hidden, so a plain header keeps
 * its white page).
 */
class ShowBlurTask(private val callback: BlurBackgroundCallback, completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        callback.task.host.host.findViewCached(R.id.blur_bg)?.visibility = View.VISIBLE
    }
}
