/*
 * Shows the detail page for one cloud game. handleIntent reads the game id. Once the layout is
 * drawn, a no-cache detail request goes out and a loading placeholder is shown. Replies arrive in
 * onRequestSuccessOnUI, keyed by request id. A detail reply fills the header views, fades out the
 * loading view and puts a TCGGameDetailFragment in the content area. A type-1 recommend list is
 * kept for sharing and starting. Clicks go through onClick. Starting needs both the detail and the
 * recommend list, and sharing stops before the share sheet if the recommend list has not arrived.
 */
package com.fenrelor.syb.client.tcg

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.jzvd.JZVideoPlayer

import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.app.BaseActivity
import com.fenrelor.syb.model.GameDetailNewInfo
import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.model.TCGGameRecommandList
import com.fenrelor.syb.util.NavigationUtil
import com.fenrelor.ttwj.R

import unnamed.AccountApi
import unnamed.AppService
import cn.jzvd.JZVideoPlayerManager
import unnamed.DownloadManager2
import unnamed.HideViewOnAnimationEnd
import unnamed.ImageLoader
import unnamed.LogFacade
import unnamed.Logger2
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.ShareUtils
import unnamed.TcgAnimationEndListener
import unnamed.loadTcgLoadingPlaceholder
import unnamed.ToggleStateHolder
import unnamed.launchTaskBackground

class TcgGameDetailActivity : BaseActivity(), View.OnClickListener {
    private var backView: View? = null
    private var shareView: View? = null
    @JvmField var loadingView: View? = null
    private var gameIconView: View? = null
    private var gameNameView: TextView? = null
    private var gameIntroView: TextView? = null
    private var gameBgView: SimpleDraweeView? = null
    private var colorBgView: View? = null
    private var gameTimeHuntView: View? = null
    private var gameStartView: View? = null
    /**
     * Set by the first 301 reply; later 301 replies replace it only when they carry the same game
     * id.
     */
    private var gameDetailInfo: GameDetailNewInfo? = null
    /**
     * Stays 0 when the intent has no "extra_game_id". It is used for the detail request and passed
     * to the login screen.
     */
    private var gameId = 0
    /**
     * Filled only from a 909 reply whose type is 1. It supplies the share URL, the cloud game id
     * and the keyboard JSON.
     */
    private var recommendInfo: TCGGameRecommandList? = null

    /**
     * Gives the numeric id as text, so 42 becomes "42".
     */
    fun getGameId(): String {
        return gameId.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A missing extra gives 0, not an error.
        gameId = intent.getIntExtra("extra_game_id", 0)
    }

    /**
     * Binds the views by id. Back, share and the two ConstraintLayout buttons all route to
     * onClick. Each !! throws if the layout lacks that id.
     */
    private fun initView() {
        backView = findViewById(R.id.back)
        shareView = findViewById(R.id.share)
        gameBgView = findViewById(R.id.game_bg)
        gameIconView = findViewById(R.id.game_icon)
        gameNameView = findViewById(R.id.game_name)
        gameIntroView = findViewById(R.id.game_short_intro)
        loadingView = findViewById(R.id.loading_view)
        gameTimeHuntView = findViewById(R.id.game_time_hunt)
        gameStartView = findViewById(R.id.game_start)
        colorBgView = findViewById(R.id.color_bg)
        findViewById<ImageView>(R.id.back)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.share)!!.setOnClickListener(this)
        // the words beside the pictures tap as them
        findViewById<View>(R.id.back_word)!!.setOnClickListener { backView!!.performClick() }
        findViewById<View>(R.id.share_word)!!.setOnClickListener { shareView!!.performClick() }
        findViewById<ConstraintLayout>(R.id.game_time_hunt)!!
            .setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.game_start)!!.setOnClickListener(
            this
        )
    }

    override fun onBackPressed() {
        // While a video player is current, back goes to JZVideoPlayer.backPress() and the activity stays
        // open if the player handled it. The return event is logged on both paths.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayer.backPress()) {
            LogFacade.logEvent("YunGame_Detail_Page", "YunGame_Detail_Return_Click")
            return
        }
        super.onBackPressed()
        LogFacade.logEvent("YunGame_Detail_Page", "YunGame_Detail_Return_Click")
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * recommendInfo is read once here, so the start branch uses one snapshot of it throughout.
     */
    override fun onClick(v: View) {
        val recommendList = recommendInfo
        when (v.id) {
            R.id.share -> {
                gameDetailInfo!!.getGameBasicInfo()?.let { share(it) }
            }
            R.id.game_time_hunt -> {
                onFreeTimeGet()
                NavigationUtil.getInstance().toAccountCGTime(this)
            }
            R.id.game_start -> {
                // Start needs the basic game info and a non-blank tcg_gameId. Without either it
                // returns before logging, so a tap made before both replies arrive does nothing.
                gameDetailInfo?.getGameBasicInfo() ?: return
                recommendInfo?.tcg_gameId?.takeIf { it.isNotBlank() } ?: return
                onStartGame()
                val accountApi = ServiceLocator.getManager(
                    AccountApi::class.java
                )
                // Guests are sent to login with this game id. Signed-in users open the cloud game
                // with the tcg id, game id, small icon, name, bundle id, keyboard JSON and major
                // image.
                if ((accountApi as AccountApi).isGuest) {
                    NavigationUtil.getInstance().toLogin(v.context, true, gameId)
                } else {
                    val appService = ServiceLocator.getManager(
                        AppService::class.java
                    )
                    appService.tcgCloudGameOpenDetail(
                        recommendList?.tcg_gameId,
                        gameDetailInfo!!.getGameBasicInfo()!!.getGameId(),
                        gameDetailInfo!!.getGameBasicInfo()!!.getIconUrlSmall(),
                        gameDetailInfo!!.getGameBasicInfo()?.getGameName(),
                        gameDetailInfo!!.getGameBasicInfo()?.getGameBundleId(),
                        recommendList?.keyBoardJson,
                        gameDetailInfo!!.getGameBasicInfo()?.getGameMajorInfo()?.getImgurl()
                    )
                }
            }
            R.id.back -> {
                onBackPressed()
            }
        }
    }

    /**
     * Uses the activity as the receiving context. The reply is handled in onRequestSuccessOnUI.
     */
    private fun requestData() {
        ServiceLocator.getManager(DownloadManager2::class.java)
            .requestGameDetailNoCache(this, this.gameId, "")
    }

    override fun getLayoutId(): Int {
        return R.layout.tcg_game_detail_layout
    }

    override fun willHideStatusBar(): Boolean {
        return true
    }

    /**
     * Runs after the first draw, so the request and the placeholder start once the views exist.
     */
    override fun requestDataOnDrawed() {
        super.requestDataOnDrawed()
        requestData()
        loadTcgLoadingPlaceholder(this)
    }

    override fun onRequestSuccessOnUI(resp: ToggleStateHolder, reqId: Int) {
        super.onRequestSuccessOnUI(resp, reqId)
        when (reqId) {
            // game detail response
            301 -> {
                if (gameDetailInfo != null) {
                    val gameInfo = resp.getData() as GameDetailNewInfo? ?: return
                    if (gameDetailInfo!!.getGameBasicInfo().getGameId() != gameInfo.getGameBasicInfo().getGameId()) {
                        return
                    }
                }
                gameDetailInfo = resp.getData() as GameDetailNewInfo
                // The reply's server time is stored on the model with the detail.
                gameDetailInfo!!.setServerTime(resp.getServerTime())
                updateView(gameDetailInfo!!.getGameBasicInfo()!!)
                setShowLoading(View.GONE)
                val bundle = Bundle()
                // The fragment gets the basic game info under "extra_game_info". replace means a
                // repeated reply swaps the fragment instead of stacking a second one.
                bundle.putSerializable("extra_game_info", gameDetailInfo!!.getGameBasicInfo())
                val fragment = TCGGameDetailFragment
                    .newInstance()!!
                fragment.setArguments(bundle)
                // commitAllowingStateLoss lets the swap go through even after the activity state
                // has been saved.
                supportFragmentManager.beginTransaction().replace(
                    R.id.game_detail_content,
                    fragment
                ).commitAllowingStateLoss()
            }
            // recommend list response; only type 1 belongs to the detail page
            909 -> {
                val list = resp.getData() as TCGGameRecommandList
                if (list.type == 1) {
                    recommendInfo = list
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only View.GONE fades the view out, over 200 ms, with HideViewOnAnimationEnd. Any other value
     * fades it back to full alpha with TcgAnimationEndListener.
     */
    private fun setShowLoading(show: Int) {
        if (show == View.GONE) {
            loadingView!!.animate().setDuration(200).alpha(0f).setListener(HideViewOnAnimationEnd(this))
                .start()
        } else {
            loadingView!!.animate().setDuration(200).alpha(1f).setListener(TcgAnimationEndListener(this)).start()
        }
    }

    /**
     * Each field is applied only when non-blank, so missing data leaves the layout's own text and
     * images in place.
     */
    private fun updateView(gameInfo: GameInfo) {
        if (!gameInfo.getIconUrl().isNullOrBlank()) {
            ServiceLocator.getManager(ImageLoader::class.java)
                .loadGameIcon(this, gameInfo.getIconUrl(), gameIconView as SimpleDraweeView?)
        }
        if (gameInfo.getGameMajorInfo() != null && !gameInfo.getGameMajorInfo()
                ?.getBgcolor().isNullOrBlank()
        ) {
            Logger2.log(logTag, "QB tcg bgcolor = ${gameInfo.getGameMajorInfo()?.getBgcolor()}")
            val gd = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(0x00, Color.parseColor(gameInfo.getGameMajorInfo().getBgcolor()))
            )
            // Color.parseColor accepts forms such as "#RRGGBB". A string it cannot parse throws
            // IllegalArgumentException.
            colorBgView?.setBackgroundColor(Color.parseColor(gameInfo.getGameMajorInfo().getBgcolor()))
        }
        if (gameInfo.getGameMajorInfo() != null && !gameInfo.getGameMajorInfo()
                ?.getImgurl().isNullOrBlank()
        ) {
            ServiceLocator.getManager(ImageLoader::class.java)
                .loadGameIcon(this, gameInfo.getGameMajorInfo().getImgurl(), gameBgView)
        } else {
            // With no major image URL, the bundled detail background is shown as the placeholder.
            gameBgView!!.hierarchy.setPlaceholderImage(R.drawable.tcg_game_detail_bg)
        }
        if (!gameInfo.getGameName().isNullOrBlank()) {
            gameNameView!!.text = gameInfo.getGameName()
        }
        if (!gameInfo.getGameShortIntroduction().isNullOrBlank()) {
            gameIntroView!!.text = gameInfo.getGameShortIntroduction()
        }
    }

    /**
     * The click is logged before the recommend check, so it is counted even when no share sheet
     * opens. The title puts the game name into fixed text, and the share uses the recommend list's
     * share_url with the game icon.
     */
    private fun share(info: GameInfo) {
        onClickShare()
        val title = "我在玩" + info.getGameName() + "，不用安装点开就能玩，快来试试~"
        val content = ResourceUtil.getString(R.string.tcg_game_detail_share_content)
        val recommend = recommendInfo ?: return
        val shareUtil = ShareUtils.buildShareWithImage(title, content, recommend.share_url, info.getIconUrl())
        shareUtil.show(this)
    }

    /**
     * These three helpers log under the same page name and differ only in the event name.
     */
    private fun onClickShare() {
        LogFacade.logEvent("YunGame_Detail_Page", "YunGame_Detail_Share_Button_Click")
    }

    private fun onFreeTimeGet() {
        LogFacade.logEvent("YunGame_Detail_Page", "YunGame_Detail_Time_Button_Click")
    }

    private fun onStartGame() {
        LogFacade.logEvent("YunGame_Detail_Page", "YunGame_Detail_Game_Start_Click")
    }
}
