package unnamed

import com.fenrelor.syb.client.game.detail.view.GameStyleFl
import kotlin.coroutines.Continuation

/**
 * The plain header has no blurred cover: once the page is bound, the cover is hidden (value 8 is
 * View.GONE), on the view's own thread.
 */
class BlurCoverAction(private val owner: GameStyleFl.PlainHeaderStrategy, completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.host.post { owner.host.updateBlurCover(8) }
    }
}
