package unnamed

import android.support.v4.app.FragmentActivity
import android.view.View
import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.widget.DownloadProgressBtn

class DownloadButtonClickListener3(
    val holder: GameItemAdapter,
    private val gameInfo: GameInfo
) : DownloadProgressBtn.ProgressBtnClickListener {
    /**
     * Status picks the action; values outside 0 to 4 do nothing.
     */
    override fun onClick(status: Int, view: View) {
        when (status) {
            0 -> ServiceLocator.get(DownloadManager2::class.java).pauseDownloadGame(gameInfo.gameId)
            1 -> ServiceLocator.get(DownloadManager2::class.java).installGame(
                gameInfo.gameId,
                PackageDeleteCheckCallback2(this, holder.context)
            )
            // holder.context must be a FragmentActivity, or this cast throws.
            2 -> DownloadHelper.openGameDetail(holder.context as FragmentActivity, gameInfo, false, null)
            // Status 3 runs the adapter's download handling first, then opens the same detail page
            // as status 2.
            3 -> {
                holder.trackDownloadClick()
                DownloadHelper.openGameDetail(holder.context as FragmentActivity, gameInfo, false, null)
            }
            4 -> ServiceLocator.get(DownloadManager2::class.java).startGame(
                gameInfo.gameId,
                gameInfo.gameBundleId,
                ErrorHandlerCallback(this, holder.context)
            )
            else -> {}
        }
    }
}
