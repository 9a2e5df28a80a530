/*
 * Hosts an H5 game in a fullscreen web page and injects a JS bridge into it. onCreate reads the
 * intent, stamps the URL, picks the orientation, starts a tracking session and registers for
 * event-bus codes. call() routes those codes to page setup, game exit, certification success,
 * announcement requests and the forbid-play dialog. Server replies update adult status and start
 * the anti-addiction counter. onDestroy undoes that state. flowView is created only when the page
 * is built, and later handlers dereference it with !!, so they depend on that setup having run.
 */
package com.fenrelor.syb.client.h5g

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.WindowManager
import com.fenrelor.syb.R
import com.fenrelor.syb.client.web.activity.BaseWebViewActivity
import com.fenrelor.syb.model.H5AnnouncementInfo
import com.fenrelor.syb.model.AuthInfo
import com.fenrelor.syb.model.H5gCertificationInfo
import com.fenrelor.syb.widget.dialog.H5ForbidPlayDialog
import java.io.File
import unnamed.AccountApi
import unnamed.AdultControlHelper
import unnamed.AnnouncementDisplayHelper
import unnamed.AntiAdditionCounter
import unnamed.AppService
import unnamed.BridgeWebView
import unnamed.DialogBuilder3
import unnamed.EventBus
import unnamed.EventTracker
import unnamed.FailureResponse
import unnamed.H5gActivityCallback
import unnamed.H5gFloatViewListener
import unnamed.H5gManager
import unnamed.JsBridgeLoadCoroutine
import unnamed.JsStringLoadCoroutine
import unnamed.MessageCallback
import unnamed.NetworkStatus
import unnamed.ServiceLocator
import unnamed.StringUtils2
import unnamed.ToggleStateHolder
import unnamed.UiUtils
import unnamed.WebViewTitleBar
import unnamed.launchTask

/**
 * H5游戏主界面。Activity 类.
 * 该模块中的ActionBar隐藏
 */
class H5gActivity : BaseWebViewActivity(), MessageCallback {

    /**
     * Filled from intent extras in onCreate; gameId is derived from an int extra.
     */
    @JvmField var gameIconUrl: String? = null
    @JvmField var gameName: String? = null
    var url: String? = null
    @JvmField var gameId: String? = null
    private var forbidPlayDialog: H5ForbidPlayDialog? = null
    /**
     * 游戏里面的悬浮按钮
     */
    private var flowView: FloatView? = null
    /**
     * 上次按返回键的时间
     */
    private var lastBackPressTime: Long = 0// 避免2次退出快
    /**
     * 公告列表加载过
     */
    private var listLoaded = false

    override fun getOthersLayoutResId(): Int {
        return R.layout.h5_game
    }

    override fun configTitleBar(titleBar: WebViewTitleBar) {
        titleBar.setVisible(false)
    }

    override fun hasTitleBarDivider(): Boolean {
        return false
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {

        //检测JS注入文件是否存在，不存在则联网下载
        val jsBridge = File(H5gManager.jsBridgePath)
        // When the bridge file is missing, the page is not built on this pass:
        // super.onActivityCreate and initFlowView run only in the else branch. Instead, a download
        // starts with a callback bound to this activity.
        if (!jsBridge.exists()) {
            val hasNetWork = ServiceLocator.getManager(NetworkStatus::class.java).isNetworkConnected
            if (hasNetWork) {
                UiUtils.showLoadingWithTimeout(this, "正在准备中...")
                ServiceLocator.getManager(AppService::class.java).downloadJsFile(H5gActivityCallback(this, this))
            } else {
                // With neither the file nor a network, the screen cannot work, so it closes.
                UiUtils.showToast(this, getString(R.string.tip_no_net))
                finish()
            }
        } else {
            // JS_INJECT lives in the companion, so only the first activity in a process with an
            // empty value starts loading it.
            if (StringUtils2.isEmpty(JS_INJECT)) {
                getJsString()
            }

            super.onActivityCreate(savedInstanceState)

            // Ordered after the base setup, because initFlowView looks up flow_ball in the page
            // layout.
            initFlowView()

            val decorView = window.decorView
            // Hides the status bar for the game; the ActionBar is hidden separately.
            val option = View.SYSTEM_UI_FLAG_FULLSCREEN
            decorView.systemUiVisibility = option
            actionBar?.hide()
        }
    }

    override fun onProgressChanged(newProgress: Int) {}

    override fun onPageFinished(url: String) {
    }

    override fun onDynamicInjectJs() {
        super.onDynamicInjectJs()
        //所有需要注入的js当操作都写在这个方法之中
        //加载JS注入代码
        loadJsToWeb(webView, JS_INJECT)
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder, requestId: Int) {
        super.onRequestSuccessOnUI(response, requestId)
        when (requestId) {
            // 公告列表
            209 -> {
                // A safe cast, so data becomes null when the payload is not a list. listLoaded
                // lets only the first successful reply show announcements.
                val data = response.getData() as? List<H5AnnouncementInfo>
                if (!listLoaded) {
                    AnnouncementDisplayHelper.showAnnouncements(data)
                    listLoaded = true
                }
            }

            // 实名认证信息
            210 -> {

                val authInfo: H5gCertificationInfo
                val ob = response.getData()
                // Any payload that is not certification info is ignored, and the user
                // certification info is not stored.
                if (ob !is H5gCertificationInfo) {
                    return
                } else {
                    authInfo = ob
                    // An adult skips both the anti-addiction and certification checks. For minors,
                    // the counter starts from the server timestamp, and uncertified users are
                    // prompted. Every case ends by storing the info.
                    if (authInfo.isAdult) {
                        AdultControlHelper.getInstance().setUserAdulted(true)
                    } else {
                        if (authInfo.isAntiAddiction) {
                            startAntiAdditionCount(authInfo, response.getTimestamp())
                        }
                        if (!authInfo.isRealNameCertifi) {
                            //未实名认证
                            AdultControlHelper.getInstance().checkCertification(this, gameId, authInfo)
                        }
                    }
                    ServiceLocator.getManager(AppService::class.java).setUserCertifiInfo(authInfo)
                }
            }

            else -> {
            }
        }
    }

    override fun onRequestFailureOnUI(failure: FailureResponse, requestId: Int) {

    }


    override fun onPause() {
        super.onPause()
        if (window != null) {
            // The screen stays on only while the game is in the foreground; onResume adds the flag
            // back.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onResume() {
        super.onResume()
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Because lastBackPressTime starts at 0, the first press always toasts. Example: a press
        // at 5000 ms sets the mark, and a press at 5600 ms (gap 600, not over 1000) finishes. A
        // press at 6200 ms instead (gap 1200) toasts again and resets the mark.
        if (currentTime - lastBackPressTime > MIN_CLICK_DELAY_TIME) {
            lastBackPressTime = currentTime
            UiUtils.showToast(this, "再按一次退出")
        } else {
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Assumes the page was built; flowView is null if the bridge download path is still
        // pending. The current position is saved before the layout is redone for the new
        // orientation.
        flowView!!.savePosition()
        flowView!!.initLayout(this, newConfig.orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFormat(PixelFormat.TRANSLUCENT)

        val intent = intent
        gameIconUrl = intent.getStringExtra("extra_game_icon_url")
        gameName = intent.getStringExtra("extra_game_name")
        url = intent.getStringExtra("url")

        if (url == null) {
            UiUtils.showToast(this, "游戏参数错误")
            finish()
        } else {
            /**
             * 增加t缓存参数
             */
            this.url = Uri.parse(this.url).buildUpon()
                .appendQueryParameter("t", System.currentTimeMillis().toString() + "").build().toString()

            // getIntExtra defaults to 0, so an absent extra gives "0".
            gameId = intent.getIntExtra("gameId", 0).toString() + ""
            if (gameId == null || gameId!!.length == 0) {
                UiUtils.showToast(this, "参数异常")
                finish()
            }

            try {
                val uri = Uri.parse(url)
                val ttwanOrientation = uri.getQueryParameter("ttwanOrientation")
                // The regex must match the whole value, so only the single characters "0" or "1"
                // pass. "1" forces landscape, and "0" keeps the default.
                if (ttwanOrientation != null && "[0-1]".toRegex().matches(ttwanOrientation)) {
                    if (ttwanOrientation.toInt() == 1) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Keyed by gameId; the heartbeat is cancelled with the same key in onDestroy.
            EventTracker.INSTANCE.startSession(gameId!!)
        }

        // 25：结束游戏，30：实名认证成功，21：创建页面，20：请求公告，22：禁玩
        EventBus.getInstance().register(25, this, EventBus.MODE_QUEUED)
        EventBus.getInstance().register(30, this, EventBus.MODE_QUEUED)
        // Only code 21 is registered as MODE_IMMEDIATE; the others are queued. Every code is
        // dispatched in call().
        EventBus.getInstance().register(21, this, EventBus.MODE_IMMEDIATE)
        EventBus.getInstance().register(20, this, EventBus.MODE_QUEUED)
        EventBus.getInstance().register(22, this, EventBus.MODE_QUEUED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers activities that finished before the page was built.
        if (flowView != null) {
            flowView!!.onConfigChanged()
        }

        // This also dismisses the forbid-play dialog if it is showing.
        cancelAntiAdditionCount()
        ServiceLocator.getManager(AppService::class.java).clear()
        gameId?.let { EventTracker.INSTANCE.cancelSessionHeartbeat(it) }
        EventBus.getInstance().unregister(this)
    }

    override fun progressBarVisible(): Boolean {
        return false
    }

    /**
     * 加载JS注入代码
     */
    fun getJsString() {
        launchTask(0L, JsStringLoadCoroutine(null))
    }

    private fun initFlowView() {

        // The cast throws if flow_ball is missing or is not a FloatView.
        flowView = this@H5gActivity.findViewById<View>(R.id.flow_ball) as FloatView
        flowView!!.setFlowViewClickListener(H5gFloatViewListener(this))

    }

    private fun loadJsToWeb(webView: BridgeWebView, jsString: String) {
        // The javascript: prefix makes the WebView evaluate the string in the current page.
        webView.loadUrl("javascript:" + jsString + "")
    }

    override fun call(msg: Message) {
        when (msg.what) {
            // Re-enters onActivityCreate. Once the bridge file exists, this pass takes the else
            // branch and builds the page.
            21 -> onActivityCreate(msg.obj as Bundle?)
            25 -> finishGame()
            30 -> onSuccessRealNameCertification(msg.obj as H5gCertificationInfo?)
            20 -> requestAnnouncement()
            22 -> forbidPayAction(msg.obj as String?)
            else -> {
            }
        }
    }

    /**
     * 游戏场景中实名认证成功
     */
    private fun onSuccessRealNameCertification(info: H5gCertificationInfo?) {
        if (info == null) {
            return
        }
        // Only adults stop the counter. The account's certificationStatus is set to 1 whether or
        // not the user is adult.
        if (info.isAdult) {
            AdultControlHelper.getInstance().setUserAdulted(true)
            cancelAntiAdditionCount()
        }
        val authInfo: AuthInfo = ServiceLocator.getManager(AccountApi::class.java).authInfo
        authInfo.certificationStatus = 1

        ServiceLocator.getManager(AppService::class.java).setUserCertifiInfo(info)

    }

    /**
     * 请求公告
     */
    private fun requestAnnouncement() {
        // The tag on flowView records that the request was made. Once it holds 1, later code-20
        // messages do nothing, so announcements and anti-addiction are requested at most once per
        // view.
        val observer = flowView!!.getTag(R.id.identify)
        //判断是否已经调用过接口
        if (observer == null || observer != 1) {
            flowView!!.setTag(R.id.identify, 1)
            ServiceLocator.getManager(AppService::class.java).requestAnnouncement(webConfig.gameId)
            if (!AdultControlHelper.getInstance().isAdult) {
                ServiceLocator.getManager(AppService::class.java).requestAntiAddition(webConfig.gameId)
            }
        }

    }


    /**
     * 启动防沉迷计数
     */
    private fun startAntiAdditionCount(info: H5gCertificationInfo, t: Long) {
        // Only one counter runs per activity. A later start is ignored until
        // cancelAntiAdditionCount sets the field back to null.
        if (antiAdditionCount == null) {
            antiAdditionCount = AntiAdditionCounter(gameId)
            antiAdditionCount!!.startAntiAddition(info.limitTime, info.onlineTime, t)
        }
    }

    /**
     * 结束防沉迷计数
     */
    private fun cancelAntiAdditionCount() {
        if (antiAdditionCount != null) {
            antiAdditionCount!!.reset()
            antiAdditionCount = null
        }
        // Dismisses only when the dialog is attached. The field itself is not cleared.
        if (forbidPlayDialog != null && forbidPlayDialog!!.isAdded) {
            forbidPlayDialog!!.dismiss()
        }
    }

    /**
     * 防沉迷时长统计
     */
    private var antiAdditionCount: AntiAdditionCounter? = null

    /**
     * 结束游戏，关闭当前页面
     */
    private fun finishGame() {
        finish()
    }

    /**
     * 防沉迷时间到，弹框提示禁玩
     */
    private fun forbidPayAction(timeToPlay: String?) {
        // Because forbidPlayDialog is never reset, the dialog is shown at most once per activity,
        // even if code 22 arrives again.
        if (forbidPlayDialog == null) {
            forbidPlayDialog = H5ForbidPlayDialog.show(this, timeToPlay)
        }

    }

    /**
     * State here is shared by every H5gActivity in the process.
     */
    companion object {
        /**
         * 记录js代码
         */
        var JS_INJECT = ""

        /**
         * The back-press window in milliseconds; two presses must be no more than 1000 ms apart to
         * exit.
         */
        private var MIN_CLICK_DELAY_TIME = 1000

        init {
            // Runs once, when the companion is initialized, to start loading the JS bridge.
            launchTask(0L, JsBridgeLoadCoroutine(null))
        }
    }
}
