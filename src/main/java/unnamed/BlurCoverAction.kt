package unnamed

import com.fenrelor.syb.client.game.detail.view.GameStyleFl

/**
 * Holds no state; each run forwards the fixed value 8 to updateBlurCover.
 */
class BlurCoverAction(private val owner: GameStyleFl.PlainHeaderStrategy) {
    fun invokeSuspend() {
        owner.host.updateBlurCover(8)
    }
}
