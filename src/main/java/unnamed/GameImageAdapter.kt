/*
 * Binds GameInfo items into a game-detail description card: a video player, an image strip built
 * from comma-separated picture URLs, and the short and expandable intro texts, in a dark or light
 * layout chosen by mTheme. On each bind it attaches one scroll listener to the host fragment's
 * list for three fragment types. When scrolling goes idle, it clicks start on the first fully
 * visible video player among attached children 0..currentPos, or releases all videos if it finds
 * none. Image clicks open a full-screen browser dialog from tags on the clicked view, and a
 * network listener is registered with EventCenter at construction.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard

import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment
import com.fenrelor.syb.client.game.comment.clickspanview.CommentExpandTextView
import com.fenrelor.syb.client.game.detail.GDetailFragmentV2
import com.fenrelor.syb.client.game.detail.GNewDetailFragment
import com.fenrelor.syb.client.tcg.TCGGameDetailFragment
import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.util.base.EventCenter
import com.fenrelor.syb.widget.dialog.BigImageBrowserDialog
import com.fenrelor.syb.widget.nestlist.NestFullListView

class GameImageAdapter(private val mContext: FragmentActivity,
                  private val mFragment: BaseFragment,
                  private val listTag: String?,
                  private val mTheme: Int
) : BaseRecyclerAdapter<GameInfo, BaseViewHolder>(), View.OnClickListener {
    /**
     * Inclusive upper bound of the attached-child indices scanned by autoPlayVisibleVideo. The
     * default 0 scans only the first child; a negative value skips the scan and releases all
     * videos.
     */
    private var currentPos: Int = 0
    /**
     * Overwritten on every bind, so it only ever holds the most recently bound holder.
     */
    private var holder: BaseViewHolder? = null
    /**
     * Held as a single instance so the remove-then-add in onBindViewHolder cannot register it
     * twice.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoPlayVisibleVideo(recyclerView)
            }
        }
    }

    init {
        // Registered once per adapter, with mFragment given as its source.
        EventCenter.addHandlerWithSource(this.mFragment, VideoNetworkListener2(this))
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The view's plain tag must hold the image index (Int) and its R.id.list tag the URL
            // list; a missing or mistyped tag throws, and the catch drops the click.
            R.id.game_image -> try {
                val pos = v.tag as Int
                val l = v.getTag(R.id.list) as List<String>
                val dialog = BigImageBrowserDialog()
                dialog.setData(l, pos)
                dialog.show(mContext.supportFragmentManager, null)
            } catch (e: Exception) {

            }

        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        // Any nonzero mTheme selects the dark layout; 0 selects the light one.
        if (mTheme != 0) {
            return BaseViewHolder(inflater.inflate(R.layout.game_detail_desc_image_dark_v2, parent, false))
        } else {
            return BaseViewHolder(inflater.inflate(R.layout.game_detail_desc_image_v2, parent, false))
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: BaseViewHolder, item: GameInfo) {
        this.holder = holder
        // Only these three fragment types get the scroll listener and a list check; the branches
        // differ only in which check method they schedule. Other hosts get no auto-play on scroll.
        if (mFragment is GNewDetailFragment){
            val dataListView = mFragment.getDataListView()
            if (dataListView != null && dataListView.recyclerView != null) {
                dataListView.recyclerView?.run {

                    // Removing first keeps exactly one registration, even though this runs on
                    // every bind.
                    removeOnScrollListener(onScrollListener)
                    addOnScrollListener(onScrollListener)
                    launchTaskBackground(150) { listBindCheck(dataListView) }
                }
            }
        }else if (mFragment is GDetailFragmentV2){
            val dataListView = mFragment.getDataListView()
            if (dataListView != null && dataListView.recyclerView != null) {
                dataListView.recyclerView?.run {
                    removeOnScrollListener(onScrollListener)
                    addOnScrollListener(onScrollListener)
                    launchTaskBackground(150) { listBindCheckSecond(dataListView) }
                }
            }
        }else if (mFragment is TCGGameDetailFragment){
            val dataListView = mFragment.getDataListView()
            if (dataListView != null && dataListView.recyclerView != null) {
                dataListView.recyclerView?.run {
                    removeOnScrollListener(onScrollListener)
                    addOnScrollListener(onScrollListener)
                    launchTaskBackground(150) { listBindCheckThird(dataListView) }
                }
            }
        }

        // A failure in video or image binding is printed and skipped, so the text binding below
        // still runs.
        try {
            val pictureUrl = item.pictureUrl
            bindVideo(holder, item)
            if (!StringUtils2.isBlank(pictureUrl)) {
                // Example: "a.jpg,b.jpg" yields ["a.jpg", "b.jpg"], giving two entries for the
                // image strip.
                val imageSplit = Regex(",").split(pictureUrl, 0)
                val listView = holder.getView<View>(R.id.image_container) as NestFullListView
                bindImages(listView, imageSplit)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        // The dark theme colors the intro span with mTheme and tints the texts white and
        // forty_white. The recommend label is left untouched here.
        if (mTheme != 0) {
            val detail_intro = holder.getView<View>(R.id.tv_expand_desc_detail) as CommentExpandTextView
            detail_intro.setSpanColor(mTheme)

            holder.setText(R.id.game_short_intro, item.gameShortIntroduction)
            holder.setTextColor(R.id.game_short_intro, ResourceUtil.getColor(R.color.white))

            val intro = holder.getView<View>(R.id.tv_expand_desc_detail) as CommentExpandTextView
            intro.setCloseText(item.gameIntroduction)
            holder.setTextColor(R.id.tv_expand_desc_detail, ResourceUtil.getColor(R.color.forty_white))
        } else {
            holder.setText(R.id.game_short_intro, item.gameShortIntroduction)

            val tv = holder.getView<View>(R.id.game_recommand) as TextView

            // In the light theme the recommend label shows only on the TCG page when its flag is
            // set; on every other host it is hidden.
            if (mFragment is TCGGameDetailFragment){
                if(mFragment.isGameRecommandExist){
                    tv.visibility = View.VISIBLE
                } else {
                    tv.visibility = View.GONE
                }
            } else {
                tv.visibility = View.GONE
            }
        }
        val detail_intro = holder.getView<View>(R.id.tv_expand_desc_detail) as CommentExpandTextView
        val layoutParams = detail_intro.layoutParams as ViewGroup.MarginLayoutParams
        // These 16dp side margins apply in both themes.
        layoutParams.leftMargin = UiUtils.dipToPx(mContext, 16f)
        layoutParams.rightMargin = UiUtils.dipToPx(mContext, 16f)
        detail_intro.layoutParams = layoutParams

        // The TCG detail page uses a wider horizontal inset for the description
        if (mFragment is TCGGameDetailFragment){
            detail_intro.setWidth(32, 32)
        } else {
            detail_intro.setWidth(16, 16)
        }
        detail_intro.setCloseText(item.gameIntroduction)
    }

    private fun bindVideo(holder: BaseViewHolder, gameInfo: GameInfo) {
        val standard = holder.getView<JZVideoPlayerStandard>(R.id.video_player)
        val videoUrl = gameInfo.videoUrlSafe

        // An empty URL hides the player and skips the thumbnail, click listener and setUp.
        if (videoUrl.isEmpty()) {
            standard.visibility = View.GONE
            return
        }

        standard.visibility = View.VISIBLE

        // Whether the thumbnail shows depends on gameCover, but the image loaded into it comes
        // from gameCoverNail.
        if (!StringUtils2.isBlank(gameInfo.gameCover)) {
            standard.thumbImageView.visibility = View.VISIBLE
            VideoAutoPlayHelper.loadThumb(mContext, gameInfo.gameCoverNail, standard.thumbImageView)
        } else {
            // INVISIBLE, not GONE, so the thumbnail keeps its space in the layout.
            standard.thumbImageView.visibility = View.INVISIBLE
        }

        standard.setOnClickListener(VideoClickListener(this))
        standard.setUp(videoUrl, 1, gameInfo.gameName)
    }


    private fun bindImages(listView: NestFullListView, imageUrls: List<String>) {
        // The same URL list is passed both as the adapter's items and as its extra argument.
        listView.setAdapter(ImageUrlListAdapter(this, imageUrls, R.layout.item_game_image_v2, imageUrls))
    }

    /**
     * Indices are attached-child positions, not adapter positions. A null RecyclerView returns
     * before JZVideoPlayer.releaseAllVideos() is reached.
     */
    fun autoPlayVisibleVideo(recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        val lm = recyclerView.getLayoutManager()

        // Example: with currentPos 2, attached children 0, 1 and 2 are checked in order.
        val first = 0
        if (currentPos >= 0) {
            for (i in first..currentPos) {
                val jzvp = lm?.getChildAt(i)?.findViewById<JZVideoPlayerStandard>(R.id.video_player)
                if (jzvp != null) {
                    val rect = Rect()
                    jzvp.getLocalVisibleRect(rect)
                    val videoHeight = jzvp.height
                    // The player counts as fully visible only if its visible rect spans from 0 to
                    // its full height. A 200px player clipped to 0..150 does not count.
                    if (rect.top == 0 && rect.bottom == videoHeight) {

                        val currentState = jzvp.currentState
                        // Start playback only from the normal or error state
                        if (currentState == 0 || currentState == 7) {
                            // The player starts through a simulated tap on its own start button.
                            jzvp.startButton.performClick()
                        }
                        // The method returns at the first fully visible player, even if it does
                        // not start, so JZVideoPlayer.releaseAllVideos() is not called.
                        return
                    }
                }
            }
        }
        // Reached when currentPos is negative, no scanned child holds a player, or no player is
        // fully visible.
        JZVideoPlayer.releaseAllVideos()
    }

    /**
     * The activity the adapter works in (also read by its image strip).
     */
    val activity: FragmentActivity get() = mContext

    companion object {
        @JvmStatic
        fun getListTag(adapter: GameImageAdapter): String? = adapter.listTag

        /**
         * The holder bound last (its video player follows network changes).
         */
        @JvmStatic
        fun getBoundHolder(adapter: GameImageAdapter): BaseViewHolder? = adapter.holder

        @JvmStatic
        fun getActivity(adapter: GameImageAdapter): FragmentActivity = adapter.mContext

        /**
         * Runs the visible-video check on the list's own (main) thread.
         */
        @JvmStatic
        fun autoPlayFromScroll(adapter: GameImageAdapter, recyclerView: RecyclerView?) {
            // Posting defers the check to the RecyclerView's message queue instead of running it
            // inline. A null view does nothing.
            recyclerView?.post { adapter.autoPlayVisibleVideo(recyclerView) }
        }

        /**
         * Sets the last child index the visible-video check looks at.
         */
        @JvmStatic
        fun setCurrentPlayPosition(adapter: GameImageAdapter, position: Int) {
            // The value is not checked; a negative one makes the next check release all videos.
            adapter.currentPos = position
        }
    }
}
