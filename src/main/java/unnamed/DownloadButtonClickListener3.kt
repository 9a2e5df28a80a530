/*
 * Routes a click on a game's download progress button to one action picked by its status: pause,
 * install, open the detail page or start the game. Install and start pass the download manager
 * from ServiceLocator a callback built from this listener and the adapter's context.
 */
package unnamed

import android.support.v4.app.FragmentActivity
import android.view.View
import com.fenrelor.syb.model.GameDownloadInfo
import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.widget.DownloadProgressBtn

class DownloadButtonClickListener3(
    val holder: GameItemAdapter,
    private val gameInfo: GameInfo
) : DownloadProgressBtn.ProgressBtnClickListener {
    /**
     * The download state picks the action; STATE_YUN and unknown values do nothing.
     */
    override fun onClick(status: Int, view: View) {
        when (status) {
            GameDownloadInfo.STATE_IN_PROGRESS -> ServiceLocator.get(DownloadManager2::class.java).pauseDownloadGame(gameInfo.gameId)
            GameDownloadInfo.STATE_DOWNLOADED -> ServiceLocator.get(DownloadManager2::class.java).installGame(
                gameInfo.gameId,
                PackageDeleteCheckCallback2(this, holder.context)
            )
            // An interrupted download opens the game detail page; the cast throws if the adapter's
            // context is not a FragmentActivity.
            GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT -> DownloadHelper.openGameDetail(holder.context as FragmentActivity, gameInfo, false, null)
            // Waiting runs the adapter's download handling first, then opens the same detail page
            // as paused.
            GameDownloadInfo.STATE_WAIT_DOWNLOAD -> {
                holder.trackDownloadClick()
                DownloadHelper.openGameDetail(holder.context as FragmentActivity, gameInfo, false, null)
            }
            // Starting needs both the game id and its bundle id.
            GameDownloadInfo.STATE_OPEN -> ServiceLocator.get(DownloadManager2::class.java).startGame(
                gameInfo.gameId,
                gameInfo.gameBundleId,
                ErrorHandlerCallback(this, holder.context)
            )
            else -> {}
        }
    }
}
