package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.fenrelor.syb.R
import com.fenrelor.syb.client.game.detail.view.BlurredView
import com.fenrelor.syb.client.game.detail.view.GameStyleFl
import com.fenrelor.syb.model.GameDetailNewInfo
import com.fenrelor.syb.model.GameMajorInfo
import com.flyco.tablayout.GameSlidingTabLayout

/**
 * The big picture of a "major" game arrived: it becomes the blurred cover behind the detail header.
 * Fresco recycles the bitmap after this call, so a copy is handed to the view. Either way the tabs
 * are then set up in the game's colours (text, dark background, button).
 */
class MajorImageCallback(private val strategy: GameStyleFl.BlurredHeaderStrategy,
                         private val major: GameMajorInfo,
                         private val gameDetailInfo: GameDetailNewInfo) : BaseBitmapDataSubscriber() {

    override fun onNewResultImpl(bitmap: Bitmap?) {
        val copy = bitmap?.copy(Bitmap.Config.ARGB_8888, false)
        val host = strategy.host
        host.post {
            if (copy != null) host.findViewById<BlurredView>(R.id.cover_advanced)?.setImageBitmap(copy)
            setupTabs()
        }
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        Logger2.error("MajorImageCallback", "major image failed: " + major.imgurl)
        strategy.host.post { setupTabs() }
    }

    private fun setupTabs() {
        val color = colorOf(major.color)
        strategy.host.setupViewPager(gameDetailInfo, color, colorOf(major.bgcolor), colorOf(major.btnbgcolor))
        val tabs = strategy.host.findViewById<GameSlidingTabLayout>(R.id.tab_layout)!!
        tabs.a(1, gameDetailInfo.totalWelfare, color)
        tabs.a(2, gameDetailInfo.totalMsg, color)
        tabs.a(3, gameDetailInfo.totalTrade, color)
    }

    private fun colorOf(value: String?): Int = runCatching { Color.parseColor(value) }.getOrDefault(0)
}
