package unnamed

import com.fenrelor.syb.client.game.detail.view.GameStyleFl
import kotlin.coroutines.Continuation

/**
 * A major game's cover picture, loaded for the blurred background under the cover and behind the
 * page (BlurBackgroundCallback).
 */
class CoverBitmapTask(@JvmField val host: GameStyleFl.BlurredHeaderStrategy, private val url: String, completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        BitmapLoader.load(url, BlurBackgroundCallback(this))
    }
}
