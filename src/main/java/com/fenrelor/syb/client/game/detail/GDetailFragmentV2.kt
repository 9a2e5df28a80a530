/*
 * Shows the game tab of a game detail screen as a single multi-type list. chargeData turns game
 * data from the fragment arguments and a fetched page of comments into rows, and getClassProvider
 * maps each row's class to the adapter that draws it. On lazy view creation the list is first
 * built without comments and a comment request is sent. When a response with code 702 arrives, its
 * comments are stored and the list is rebuilt. Lifecycle callbacks pause and later resume
 * auto-playing video, and the tab reports a click event only for one entry source.
 */
package com.fenrelor.syb.client.game.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.jzvd.JZVideoPlayer

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.CommentListInfo
import com.fenrelor.syb.model.GameDetailNewInfo
import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.ttwj.R

import unnamed.DiffCallback
import unnamed.BaseRecyclerAdapter
import unnamed.DetailDiffCallback
import unnamed.GameDetailDescAdapter
import unnamed.GameImageAdapter
import unnamed.GameLabelAdapter
import unnamed.StringUtils2
import unnamed.PageTracker
import unnamed.ServiceLocator
import unnamed.DownloadManager2
import unnamed.ToggleStateHolder
import unnamed.TitleBarConfig
import unnamed.VideoAutoPlayHelper
import unnamed.launchTaskBackground
import unnamed.launchTask

/**
 * 游戏详情> 游戏
 */
class GDetailFragmentV2 : SimpleMultiTypeListFragment<TitleBarConfig>() {

    // 评论数
    internal var commentNum = 0
    /**
     * When non-zero, the tab uses a themed look: the list background becomes transparent and every
     * adapter receives this value. Zero keeps a white background.
     */
    private var gameStyleColor = 0
    // 页面暂停时是否暂停了视频播放
    private var videoPaused = false
    /**
     * Read from the arguments in onCreate and onActivityResult. chargeData and requestData
     * dereference it with !!, so both depend on onCreate having run first.
     */
    internal var gameInfo: GameInfo? = null

    private var h5Game = false
    private var fromWhere: String? = null
    /**
     * Replaced, not appended, on each 702 response, so the list shows only the latest comment
     * page. It starts empty, so the first build has no comment rows.
     */
    internal var commentList = ArrayList<CommentListInfo>()

    override fun getLayoutResId(): Int {
        return com.fenrelor.syb.R.layout.view_full_list
    }

    override fun needLazyLoad(): Boolean {
        return true
    }

    fun getCommentNum(): Int {
        return commentNum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // The arguments bundle is required, and a missing bundle throws here. The non-null cast on
        // the next line throws if the game info extra is absent.
        h5Game = bundle!!.getBoolean("extra_is_h5_game_type")

        gameInfo = bundle.getSerializable("extra_game_info") as GameInfo
        fromWhere = bundle.getString("extra_from_where")

        gameStyleColor = bundle.getInt("extra_game_style_color")

    }

    /**
     * Re-reads every argument except the source tag. It then rebuilds the rows with the comments
     * already held, without sending a new request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val bundle = arguments
        h5Game = bundle!!.getBoolean("extra_is_h5_game_type")
        gameInfo = bundle.getSerializable("extra_game_info") as GameInfo
        gameStyleColor = bundle.getInt("extra_game_style_color")
        chargeData(gameInfo, commentList)
    }

    override fun onGetDiffCallback(): DiffCallback<Any> {
        return DetailDiffCallback()
    }

    override fun obtainTTDataList(view: View?): TTDataListView {
        // gameStyleColor is already set here, because onCreate runs before the view is created.
        val recyclerView = view!!.findViewById<TTDataListView>(R.id.recycler_view)!!
        recyclerView.recyclerView.setNestHVComfortEnable(false)
        if (gameStyleColor != 0) {
            recyclerView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            recyclerView.setBackgroundColor(Color.WHITE)
        }
        return recyclerView
    }


    override fun onRequestSuccessOnUI(response: ToggleStateHolder, code: Int) {
        super.onRequestSuccessOnUI(response, code)
        // Only code 702 is handled here, and other codes go only to the superclass. A null
        // listInfos becomes an empty list, which clears the comment rows.
        if (code == 702) {
            launchTask(100L) {
                @Suppress("UNCHECKED_CAST")
                commentList = ArrayList((response.data as com.fenrelor.syb.model.CommentDataList).listInfos ?: emptyList())
                chargeData(gameInfo, commentList)
            }
        }
    }


    fun requestData() {
        val downloadManager = ServiceLocator.locate(DownloadManager2::class.java)
        // This only sends the request. The comments come back through onRequestSuccessOnUI with
        // code 702.
        downloadManager.requestCommentListData(gameInfo!!.gameId, 0, 10, 2)
    }

    @SuppressLint("CheckResult")
    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        super.onCreateViewLazy(savedInstanceState)
        setRefreshEnable(false)
        launchTask {
            // The list is built from game data before the comment request, so the page has content
            // while comments load.
            chargeData(gameInfo, commentList)
            requestData()
        }
    }

    /**
     * Rows are ordered as comments, then the label, then the GameInfo, then the GameBase. For
     * example, 3 comments, a non-empty label and an updateTime of "1600" give 6 rows, and the last
     * row carries updateTime 1600. The null check and field reads use this.gameInfo, while the
     * GameInfo row added is the gameInfo argument.
     */
    fun chargeData(gameInfo: GameInfo?, commentList: List<Any>?) {
        val objects = ArrayList<Any>()
        if (commentList != null) {
            objects.addAll(commentList)
        }
        //游戏的主页的介绍图片
            if (this.gameInfo != null) {
                //标签包
                if (!StringUtils2.isEmpty(this.gameInfo!!.gameLabel)) {
                    val label: String = this.gameInfo!!.gameLabel
                    objects.add(label)
                }
                objects.add(gameInfo as Any)
                // A non-numeric updateTime such as "abc" leaves 0, and the rest of the build still
                // runs.
                var updateTime: Long = 0
                try {
                    updateTime =
                        this@GDetailFragmentV2.gameInfo!!.updateTime.toLong()
                } catch (ignored: NumberFormatException) {
                }
                val gameVersion = this.gameInfo!!.gameVersion
                val gameSize = this.gameInfo!!.gameSize
                val isH5Game: Boolean = this.gameInfo!!.isH5Game
                val attentionGameType: Boolean =
                    this.gameInfo!!.isAttentionGameType
                objects.add(
                    GameDetailNewInfo.GameBase(gameVersion, updateTime, gameSize, isH5Game, attentionGameType)
                )
            }

        setDataListAndRefresh(objects)
    }


    override fun onResume() {
        super.onResume()
        // Resumes only a video that onPause paused here, and not while the WIFI tip dialog flag is
        // set.
        if (VideoAutoPlayHelper.isEnabled() && videoPaused
            && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED
        ) {
            videoPaused = false
            VideoAutoPlayHelper.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (VideoAutoPlayHelper.isEnabled()
            && VideoAutoPlayHelper.isPlaying()
        ) {
            // Records that this fragment paused a playing video, so onResume resumes only in that
            // case.
            videoPaused = true
            VideoAutoPlayHelper.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onVisibleNotFirst() {
        super.onVisibleNotFirst()
        checkStat()
    }

    /**
     * Called on every visibility after the first. The event fires only when gameInfo is set and
     * the source tag equals fromNormalBookDetail.
     */
    private fun checkStat() {
        if (gameInfo == null || StringUtils2.isEmpty(fromWhere)
            || fromNormalBookDetail != fromWhere
        ) return
        PageTracker.trackEvent(
            "click_bgame_tab_detail"
        )
    }



    /**
     * Keys must match the runtime classes of the rows chargeData builds: a label row is a String
     * and a comment row is a CommentListInfo. The adapters take h5Game, fromWhere and
     * gameStyleColor as they are when this runs.
     */
    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        val classLinkedHashMap = LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>()
        classLinkedHashMap[String::class.java] = GameLabelAdapter(activity!!, gameStyleColor)
        classLinkedHashMap[GameInfo::class.java] =
            GameImageAdapter(activity!!, this, fromWhere, gameStyleColor)
        classLinkedHashMap[GameDetailNewInfo.GameBase::class.java] = GameDetailDescAdapter(h5Game, gameStyleColor)
        classLinkedHashMap[CommentListInfo::class.java] = unnamed.CommentListAdapter(this, null, gameInfo, gameStyleColor, 0, 0)
        return classLinkedHashMap
    }

    /**
     * The body is empty, so a list refresh causes nothing further in this fragment.
     */
    public override fun onListRefresh(o: List<*>) {
    }

    companion object {
        // 从预约游戏详情进入的来源标记
        val fromNormalBookDetail = "from_normal_book_game_detail"
    }
}
