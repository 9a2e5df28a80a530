/*
 * Shows one game's detail page. handleIntent reads the game id, tab, auto-download flag and
 * tracking names from the launching intent. The detail and coupon requests go out once the layout
 * is drawn, and their results come back through onRequestSuccessOnUI, keyed by request code. A
 * detail result is stored in gameDetailInfo, passed to the GameStyleFl root view, and then used by
 * updateData to bind either the download button or the H5 start view. Cloud-game status arrives as
 * EventBus message 104 and toggles an image. gameStyleFl is set only in wrapContentView, and later
 * callbacks dereference it with !!.
 */
package com.fenrelor.syb.client.game.detail

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import cn.jzvd.JZVideoPlayer
import com.fenrelor.syb.R
import com.fenrelor.syb.app.BaseActivity
import com.fenrelor.syb.client.game.detail.view.GameStyleFl
import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
import com.fenrelor.syb.model.CGStat
import com.fenrelor.syb.model.CGStatus
import com.fenrelor.syb.model.GameDetailNewInfo
import com.fenrelor.syb.model.GameDownloadInfo
import com.fenrelor.syb.util.NavigationUtil
import com.fenrelor.syb.util.base.EventCenter
import com.fenrelor.syb.widget.DownloadProgressBtn
import unnamed.AppService
import unnamed.CouponService
import cn.jzvd.JZVideoPlayerManager
import unnamed.DownloadManager2
import unnamed.EventBus
import unnamed.FailureResponse
import unnamed.GameDetailDownloadClickListener
import unnamed.GameDetailDownloadListener
import unnamed.LogFacade
import unnamed.MessageCallback
import unnamed.PageTracker
import unnamed.StringUtils2
import unnamed.ToggleStateHolder

class GameDetailActivity : BaseActivity(), GameStyleFl.OnReloadListener, View.OnClickListener, MessageCallback {

    /**
     * Game id from the intent extra, or from the data URI's gameId query parameter when the extra
     * is zero; it stays 0 if neither yields a number.
     */
    var mGameId: Int = 0

    private var gameDetailTab: Int = 0
    /**
     * Set from the intent and used once by updateData, which may click the download button and
     * then clears the flag so later reloads do not click again.
     */
    private var autoDownload: Boolean = false
    private var gameStyleFl: GameStyleFl? = null
    private var trackEventPageName: String? = null
    @JvmField var trackEventName: String? = null
    /**
     * Becomes true from the intent or from a detail result, and never resets, so handleH5Game
     * keeps the H5 view even when later info is null.
     */
    private var isH5GameType: Boolean = false

    /*下载按钮*/
    @JvmField var downloadBtn: DownloadProgressBtn? = null
    private var startGameH5View: View? = null

    /**
     * Last successful detail result; it stays null until a 301 result arrives, yet startDownLoad
     * and the H5 click dereference it with !!.
     */
    @JvmField var gameDetailInfo: GameDetailNewInfo? = null
    /**
     * Makes enter_game_name_detail fire only for the first result that carries basic info.
     */
    private var firstLoad = true

    /**
     * Built in init and added to EventCenter on every updateData call.
     */
    private val downloadEvent: IGameDownloadEvent

    // 更新下载按钮状态
    private fun handleGameDownloadButton(info: GameDetailNewInfo?) {

        // With basic info, H5 or non-major games get style 1 plus the size label, while major
        // games only change their text; without info the plain download label is shown.
        if (info != null && info.gameBasicInfo != null) {
            val gameInfo = info.gameBasicInfo

            if (gameInfo.isH5Game || !gameInfo.isMajorGame) {
                downloadBtn!!.setDownloadBtnStyle(1,
                        getString(R.string.download_with_size_hint, gameInfo.gameSize))
            } else {
                downloadBtn!!.setDownloadBtnText(getString(R.string.download_with_size_hint, gameInfo.gameSize))
            }
        } else {
            downloadBtn!!.setDownloadBtnText(getString(R.string.download))
        }

        // 检测下载状态
        val downloadInfo = unnamed.ServiceLocator.getService<DownloadManager2>(DownloadManager2::class.java).getDownloadInfo(mGameId)
        if (downloadInfo != null) {
            downloadBtn!!.setState(downloadInfo.state)

            // Progress is applied only to a paused download; other states keep the button's own display.
            if (downloadInfo.state == GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT) {
                downloadBtn!!.setProgress(downloadInfo.progress.toInt())
            }
        }

        // The click listener is attached again on every call and receives this activity.
        downloadBtn!!.setOnProgressBtnClickListener(GameDetailDownloadClickListener(this))
    }

    private fun handleH5Game(info: GameDetailNewInfo?) {
        try {
            // Returns early only when neither the sticky flag nor the info marks the game as H5.
            if (!isH5GameType && (info == null || !info.gameBasicInfo.isH5Game)) {
                return
            }

            isH5GameType = true

            // downloadBtn is non-null only after updateData has looked it up; the download button
            // is then hidden, and the activity-level start_game_h5 view is shown and routed to
            // onClick.
            if (downloadBtn != null) {
                downloadBtn!!.setVisibility(View.GONE)
                val h5View = findViewById<View>(R.id.start_game_h5)!!
                h5View.setVisibility(View.VISIBLE)
                h5View.setOnClickListener(this)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Handles message 104. An IDLE status shows img_could_game for any game, while other statuses
     * hide it only when the status gameId string equals this page's id, e.g. id 42 matches "42".
     */
    private fun onCGStatusChanged(cgStat: CGStat?) {
        if (cgStat == null) return

        if (cgStat.status == CGStatus.IDLE) {
            val couldGameImg = findViewById<View>(com.fenrelor.ttwj.R.id.img_could_game)!!
            couldGameImg?.visibility = View.VISIBLE
        } else if (mGameId.toString() == cgStat.gameId) {
            val couldGameImg = findViewById<View>(com.fenrelor.ttwj.R.id.img_could_game)!!
            couldGameImg?.visibility = View.GONE
        }
    }

    /**
     * Logs a download click with the game id converted to a string.
     */
    fun onDownload(gameId: Int) {
        LogFacade.log2("Game_Detail_Page", "Download_Button_Click", gameId.toString())
    }

    /**
     * Logs an online-play click; onClick calls it just before opening an H5 game.
     */
    private fun onOpenGame(gameId: Int) {
        LogFacade.log2("Game_Detail_Page", "Online_Play_Click", gameId.toString())
    }

    /**
     * Asks the download manager for this game's detail, passing this activity and the tracking
     * page name; it runs after the first draw and again on reload.
     */
    private fun requestData() {
        unnamed.ServiceLocator.getService<DownloadManager2>(DownloadManager2::class.java).requestGameDetail(this, mGameId, trackEventPageName)
    }

    /**
     * Requests coupon descriptions with the game id widened to Long, alongside the detail request.
     */
    private fun requestDataQuan() {
        unnamed.ServiceLocator.getService<CouponService>(CouponService::class.java).requestGameCouponListDesc(mGameId.toLong())
    }

    /**
     * Maps the source name from the intent to a download tracking event carrying the game name.
     * The banner source sends no event; it only appends the game name to trackEventName. Every
     * branch that matches needs gameDetailInfo to be loaded.
     */
    fun startDownLoad() {
        if (trackEventName == null)
            return

        if (trackEventName == "首页banner") {
            trackEventName = trackEventName + "-" + gameDetailInfo!!.gameBasicInfo.gameName
        } else if (trackEventName == "首页游戏列表") {
            PageTracker.trackEvent("main_page_gamelist_detail_click", gameDetailInfo!!.gameBasicInfo.gameName)
        } else if (trackEventName == "首页-游戏列表") {
            PageTracker.trackEvent("homelist_page_detail_download", gameDetailInfo!!.gameBasicInfo.gameName)
        } else if (trackEventName == "首页今日推荐") {
            PageTracker.trackEvent("home_mix1to3_1_detail_download", gameDetailInfo!!.gameBasicInfo.gameName)
        } else if (trackEventName == "今日推荐") {
            PageTracker.trackEvent("today_recomm_list_detail_download", gameDetailInfo!!.gameBasicInfo.gameName)
        } else if (trackEventName == "新游首发列表") {
            PageTracker.trackEvent("new_game_list_detail_download", gameDetailInfo!!.gameBasicInfo.gameName)
        } else if (trackEventName == "首页新游榜" || trackEventName == "首页人气榜" || trackEventName == "首页折扣榜") {
            PageTracker.trackEvent("home_rank_game_detail_download", gameDetailInfo!!.gameBasicInfo.gameName)
        } else if (trackEventName == "搜索-同类游戏" || trackEventName == "搜索结果列表") {
            PageTracker.trackEvent("search_result_detail_download", gameDetailInfo!!.gameBasicInfo.gameName)
        } else if (trackEventName == "热搜游戏") {
            PageTracker.trackEvent("search_hot_detail_download", gameDetailInfo!!.gameBasicInfo.gameName)
        } else if (trackEventName == "今日开服-列表") {
            PageTracker.trackEvent("game_rank_today_detail_download", gameDetailInfo!!.gameBasicInfo.gameName)
        } else if (trackEventName == "明日开服-列表") {
            PageTracker.trackEvent("game_rank_tomorrow_detail_download", gameDetailInfo!!.gameBasicInfo.gameName)
        } else if (trackEventName == "列表-限时折扣") {
            PageTracker.trackEvent("limit_discount_game_download", gameDetailInfo!!.gameBasicInfo.gameName)
        } else if (trackEventName!!.length > 4) {
            val tag = trackEventName!!.substring(0, 4)
            if (tag == "专题详情") {
                PageTracker.trackEvent("theme_detail_list_detail_download", gameDetailInfo!!.gameBasicInfo.gameName)
            }
        }
    }

    // 根据游戏信息，设置下载按钮状态
    private fun updateData(info: GameDetailNewInfo?) {
        // Views are looked up inside gameStyleFl on every update, after setGameDetailInfo has
        // received the new info.
        downloadBtn = gameStyleFl!!.findViewById(com.fenrelor.ttwj.R.id.download_game)
        startGameH5View = gameStyleFl!!.findViewById(R.id.start_game_h5)
        // The download listener is added to EventCenter on every update, with this activity as its
        // source.
        EventCenter.addHandlerWithSource(this, downloadEvent)
        handleGameDownloadButton(info)
        handleH5Game(info)

        try {

            val downloadManager = unnamed.ServiceLocator.getService<DownloadManager2>(DownloadManager2::class.java)
            if (info == null) {
                return
            }
            val basic = info.gameBasicInfo
            // 检测下载状态
            val downloadInfo = downloadManager!!.getDownloadInfo(basic.gameId)
            if (downloadInfo != null) {
                downloadBtn!!.setState(downloadInfo.state)

                if (downloadInfo.state == GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT) {
                    downloadBtn!!.setProgress(downloadInfo.progress.toInt())
                }
            }

            // An installed bundle overrides any download state with open, so the button launches
            // the game instead of downloading it.
            if (unnamed.ServiceLocator.getService<DownloadManager2>(DownloadManager2::class.java).isGameInstalled(basic.gameBundleId)) {
                downloadBtn!!.setState(GameDownloadInfo.STATE_OPEN)
            }

            // E.g. a fresh page with auto-download and no prior download gets one click; an
            // installed game only has the flag cleared.
            if (autoDownload) {
                val state = downloadBtn!!.state

                // Downloaded and open get no click; open is forced above whenever the bundle is installed.
                if (state != GameDownloadInfo.STATE_DOWNLOADED && state != GameDownloadInfo.STATE_OPEN) {
                    downloadBtn!!.performContainerClick()
                }
                autoDownload = false
            }
        } catch (e: Exception) {

        }

    }

    /**
     * The id and tab come from the passed intent, but the URI fallback reads getIntent(). A failed
     * parse leaves mGameId at 0, and enter_game_detail fires only for a non-empty source name.
     */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        mGameId = intent.getIntExtra("extra_game_id", 0)
        gameDetailTab = intent.getIntExtra("extra_game_detail_tab", 0)
        autoDownload = intent.getBooleanExtra("extra_game_detail_auto_download", false)

        val currentIntent = getIntent()
        val uri = currentIntent.data
        if (uri != null && mGameId == 0) {
            try {
                mGameId = Integer.parseInt(uri.getQueryParameter("gameId"))
            } catch (e: NumberFormatException) {
            }

        }
        // 跟踪游戏
        trackEventPageName = intent.getStringExtra("extra_track_event_page_name")
        trackEventName = intent.getStringExtra("extra_track_event_name")
        isH5GameType = intent.getBooleanExtra("extra_is_h5_game_type", false)
        if (!StringUtils2.isEmpty(trackEventName)) {
            PageTracker.trackEvent("enter_game_detail", trackEventName)
        }
    }

    /**
     * The root view must be a GameStyleFl, otherwise the cast throws. It is returned unwrapped.
     */
    override fun wrapContentView(view: View, params: ViewGroup.LayoutParams?): View {
        gameStyleFl = view as GameStyleFl
        return view
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)

        gameStyleFl!!.setOnReloadListener(this)
        gameStyleFl!!.findViewById<View>(com.fenrelor.ttwj.R.id.empty_back)!!.setOnClickListener(this)
    }

    override fun getDefaultFitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.game_detail

    override fun willHideStatusBar(): Boolean {
        return true
    }

    override fun willNeedWrapLinearLayout(): Boolean {
        return false
    }

    /**
     * Both requests wait for the first draw, so gameStyleFl is already set when their results
     * arrive.
     */
    override fun requestDataOnDrawed() {
        super.requestDataOnDrawed()
        requestData()
        requestDataQuan()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Subscribes to event 104 in queued mode, with delivery through call; onDestroy
        // unregisters it.
        EventBus.getInstance().register(104, this, EventBus.MODE_QUEUED)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(this)
    }

    override fun onBackPressed() {
        // While a current video exists, back is consumed and the activity stays open only if the
        // player handled it.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayer.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder, which: Int) {
        super.onRequestSuccessOnUI(response, which)

        // On a repeat 301 result, a different game id is ignored. A change in the major-game flag
        // instead reopens the detail page through NavigationUtil and finishes this one.
        if (which == 301) {
            if (gameDetailInfo != null) {
                val data = response.data as GameDetailNewInfo? ?: return

                if (gameDetailInfo!!.gameBasicInfo.gameId != data.gameBasicInfo.gameId) {
                    return
                }

                if (gameDetailInfo!!.gameBasicInfo.isMajorGame != data.gameBasicInfo.isMajorGame) {
                    NavigationUtil.getInstance().toGameDetailInfo(this, mGameId, null, trackEventName, trackEventPageName)
                    finish()
                    return
                }
            }

            // The new result replaces the stored info. Server time is copied in before the view
            // and the button are bound.
            gameDetailInfo = response.data as GameDetailNewInfo
            gameDetailInfo!!.setServerTime(response.serverTime)
            gameStyleFl!!.setGameDetailInfo(gameDetailInfo, mGameId, gameDetailTab)
            updateData(gameDetailInfo)


            if (firstLoad) {
                val gameBasicInfo = if (gameDetailInfo == null) null else gameDetailInfo!!.gameBasicInfo
                if (gameBasicInfo != null) {
                    firstLoad = false
                    PageTracker.trackEvent("enter_game_name_detail", gameBasicInfo.gameName)
                }
            }


            // These entry events fire on every detail result, not only the first.
            if (trackEventName != null) {
                if (trackEventName == "首页游戏列表") {
                    PageTracker.trackEvent("home_gamelist_into_detail", gameDetailInfo!!.gameBasicInfo.gameName)
                } else if (trackEventName == "搜索-同类游戏" || trackEventName == "搜索结果列表") {
                    PageTracker.trackEvent("search_result_into_detail", gameDetailInfo!!.gameBasicInfo.gameName)
                }
            }
        } else if (which == 304) {
            // The 304 result is a plain string and goes straight to the view.
            val ticketDesc = response.data as String
            gameStyleFl!!.setCouponDesc(ticketDesc)
        }
    }

    override fun onRequestFailureOnUI(error: FailureResponse, which: Int) {
        super.onRequestFailureOnUI(error, which)
        if (which == 301) {
            // Codes -1001 and -1008 close the page. Other failures show the empty state only when
            // nothing was loaded before, so earlier content stays on screen.
            if (error.code == -1001 || error.code == -1008) {
                finish()
                return
            }

            if (gameDetailInfo == null) {
                gameStyleFl!!.setGameDetailInfo(null, mGameId, gameDetailTab)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Page timing pairs this pageEnd with the pageStart in onResume, under the same name.
        PageTracker.pageEnd(this, "GameDetailActivity")
    }

    override fun onResume() {
        super.onResume()
        PageTracker.pageStart(this, "GameDetailActivity")
    }

    /**
     * Reloading from the empty state repeats only the detail request, not the coupon request.
     */
    override fun onReload() {
        requestData()
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == com.fenrelor.ttwj.R.id.empty_back) {
            finish()
        } else if (id == R.id.start_game_h5) {
            // start_game_h5 gets this listener only in handleH5Game, which runs after
            // gameDetailInfo is set. The click returns without action when basic info is absent.
            val info = gameDetailInfo!!

            val basic = info.gameBasicInfo ?: return
            onOpenGame(mGameId)
            unnamed.ServiceLocator.getService<AppService>(AppService::class.java).openGame(this, mGameId, basic.gameBundleId)
        }
    }

    /**
     * Only what 104 is handled; any other message is ignored.
     */
    override fun call(msg: Message) {
        when (msg.what) {
            104 -> onCGStatusChanged(msg.obj as CGStat?)
        }
    }

    /**
     * Runs at construction, so downloadEvent exists before updateData registers it.
     */
    init {
        downloadEvent = GameDetailDownloadListener(this)
    }
}
