/*
 * Drives a cloud-game session from queueing through playing to exit. Session state lives in
 * StatManager, the floating queue ball in QueueController, dialogs in DialogController and one
 * cached order detail in OrderManager. Network steps are ApiRequest objects sent through
 * RequestManager2, and their callbacks receive this helper or one of its controllers, so results
 * come back into these same classes. When the session stat changes it is posted on EventBus as
 * event 104 and written to disk cache, and getStat falls back to that disk copy. The queue view is
 * created lazily by ensureQueueWindow, and QueueController can only update or open a game once
 * that view is bound.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.support.annotation.WorkerThread
import android.support.v4.app.FragmentActivity

import com.zalrezo.ddysdk.order.DdyOrderHelper
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo
import com.fenrelor.syb.R
import com.fenrelor.syb.app.App
import com.fenrelor.syb.client.tcg.TCGQueueView
import com.fenrelor.syb.model.CGErrorType
import com.fenrelor.syb.model.CGGameOrderErrorRestart
import com.fenrelor.syb.model.CGGamePalyingInfo
import com.fenrelor.syb.model.CGGameQueueIntervalRequest
import com.fenrelor.syb.model.CGStat
import com.fenrelor.syb.model.CGStatus
import com.fenrelor.syb.model.CGViewInfo
import com.fenrelor.syb.util.NavigationUtil
import kotlinx.coroutines.Job

/**
 * Owns one session's state and the four controllers below. appContext is used for toasts, the
 * network check, dp conversion and the float ball, while dialogs are built on App's top activity.
 */
class CGHelper(private val appContext: Context) {
    /**
     * Log tag used by the error paths below.
     */
    val tag = "CGHelper"

    // 当前 view 标题
    private var viewTitle: String? = null

    // 定时器
    private var timerJob: Job? = null
    /**
     * Not assigned in this class; cancelJobs cancels it alongside timerJob.
     */
    var reportJob: Job? = null

    // 任务等待悬浮窗
    private var queueWindow: FloatBallManager? = null
    /**
     * Created together with the float ball in ensureQueueWindow, so it stays null until that first
     * call.
     */
    @JvmField var queueHelper: FloatPermissionManager? = null

    // 抽取子管理类
    val dialogController = DialogController()
    val queueController = QueueController()
    val orderManager = OrderManager()
    val statManager = StatManager()

    /**
     * Alias of appContext, read by the inner controllers.
     */
    val context
        get() = appContext

    /**
     * Delegates to StatManager.getStat, so it may return the disk copy or a fresh IDLE stat when
     * no state is held in memory.
     */
    val cgStat: CGStat
        get() = statManager.getStat()

    /**
     * The decompiled body was empty: the session is queued with this class's own helpers (the float
     * ball shows the queue, which the queue check 803 then follows to the order).
     */
    fun onGameDataReady(gameId: Int, gameIconUrl: String, gameBundleId: String, gameName: String, callback: ResultCallback5?, isChannel: Boolean) {
        // Kept for buildViewInfo, which puts it in the CGViewInfo title.
        viewTitle = gameName
        // Moves the session to QUEUING; StatManager posts and persists this only if it differs
        // from the current stat.
        statManager.setQueuing(gameId, gameIconUrl, gameBundleId)
        // Trace: num 0 leaves the hint unchanged, gameId and gameIconUrl reach setGameData as its
        // iconUrl and gameName arguments, gameId is also passed on as the queue timer interval,
        // and the float ball is then shown.
        queueController.onQueueFinished(0, gameId, gameIconUrl)
    }

    fun hideQueueWindow() {
        // Asks FloatBallManager to show the ball where it is allowed; the window is built on first
        // use.
        ensureQueueWindow().showFloatBallIfAllowed()
    }

    fun showQueueWindow() {
        // Hides the float ball without removing it; DialogController removes it while a dialog is
        // up.
        ensureQueueWindow().hideFloatBall()
    }

    fun hideQueueIfBusy() {
        // Any status other than IDLE counts as busy; with the IDLE default from getStat nothing
        // happens.
        if (statManager.getStat().status != CGStatus.IDLE) {
            hideQueueWindow()
        }
    }

    fun showQueueIfBusy() {
        if (statManager.getStat().status != CGStatus.IDLE) {
            showQueueWindow()
        }
    }

    /**
     * Opens the confirmation dialog and returns true even when DialogController shows nothing
     * because there is no top activity.
     */
    fun showCancelOrderDialog() : Boolean {
        // 二次确认弹窗
        val controller = dialogController
        controller.showCancelOrderDialog()
        return true
    }

    fun reportDownloadClick() {
        LogFacade.logEvent("Overall_Situation_Page", "Download_Button_Click")
    }

    fun reportQueueSphereClick() {
        LogFacade.logEvent("Overall_Situation_Page", "Queue_LevitatedSphere_Click")
    }

    fun startReporting() {
        // Sends the exit request first; StartReportingCallback receives this helper and gets the
        // result of that request.
        reportErrorExit(StartReportingCallback(this))
    }

    fun startTimer() {
        // Cancelling first keeps one timer coroutine; a second startTimer call replaces the first
        // job.
        timerJob?.cancel()
        timerJob = launchTask(0L, TimerCoroutine(this))
    }

    fun cancelJobs() {
        timerJob?.cancel()
        reportJob?.cancel()
    }

    fun reset() {
        // Jobs are cancelled before the stat goes back to IDLE; cancelTimer also hides the float
        // ball.
        cancelJobs()
        queueController.cancelTimer()
        statManager.reset()
    }

    fun setNetSpeed(netSpeed: String) {
        statManager.setNetSpeed(netSpeed)
    }

    fun setPing(ping: String) {
        statManager.setPing(ping)
    }

    fun setFps(fps: String) {
        statManager.setFps(fps)
    }

    fun showReportErrorAndRestart(i: Int, gameBundleId: String, errType: CGErrorType) {
        Logger2.e(tag, "showReportErrorAndRestart, errType = $errType")
        dialogController.showErrorDialogAndRestart(i, gameBundleId, errType)
    }

    fun reportErrorAndRestart(gameId: Int, iconUrl: String?, errType: CGErrorType) {
        // The game must match the current queue id, taken from the view or the stored stat. A
        // missing id or a mismatch shows a toast and sends nothing.
        val field = queueController.getQueueId()
        if (field == null || field != gameId) {
            Logger2.e(tag, "reportErrorAndRestart wrong, field id = $field, params id = $gameId")
            UiUtils.showToast(appContext, "无在玩！")
            return
        }
        val app = App.getInstance()
        // Loading indicator on the top activity; OrderErrorRestartCallback gets gameId and iconUrl
        // for the follow-up.
        UiUtils.showLoadingDefault(app.getTopActivity())
        val map = HashMap<String, String>()
        // errType's numeric type is sent as a string in the type field.
        map["type"] = errType.getType().toString()
        val ica = ApiRequest<CGGameOrderErrorRestart>(805, ServerUrls.getOrderFailUrl(), CGGameOrderErrorRestart::class.java, map, OrderErrorRestartCallback(this, gameId, iconUrl))
        // Every request built in this class gets setEnabled(false) before requestCached.
        ica.setEnabled(false)
        RequestManager2.getInstance().requestCached(ica)
    }

    fun checkNetwork(): Boolean {
        // Returns the availability as read; the notice is only a side effect when offline.
        val available = NetworkUtil.isNetworkAvailable(appContext)
        if (!available) {
            val app = App.getInstance()
            // The cast needs the top activity to be a FragmentActivity or null. With null no
            // notice is shown, but false is still returned.
            val activity = app.getTopActivity() as FragmentActivity?
            if (activity != null) {
                // DismissListener receives this helper, so dismissing the notice hands control
                // back here.
                DialogBuilder3.createNotice(activity, "网络异常断开，退出试玩").setOnDismissListener(DismissListener(this)).show()
            }
        }
        return available
    }

    @WorkerThread
    fun reportPlayingInfo(callback: ResultCallback5? = null) {
        val authInfo = (ServiceLocator.getManager(AccountApi::class.java) as AccountApi).getAuthInfo()
        // Logged-out path: hides the ball, posts event 101 and schedules the delayed hide, sets
        // the stat back to IDLE and stops both jobs.
        if (authInfo == null) {
            showQueueWindow()
            dialogController.scheduleDelayedHide()
            statManager.reset()
            cancelJobs()
            Call.log("登录失效", *arrayOfNulls(0))
            return
        }
        val map = HashMap<String, String>()
        map["uid"] = authInfo.userID
        // Metrics are sent only when enabled; a metric that was never set is sent as 0.00.
        if (statManager.isStatsEnabled()) {
            map["fps"] = statManager.getFps() ?: "0.00"
            map["ping"] = statManager.getPing() ?: "0.00"
            map["network_speed"] = statManager.getNetSpeed() ?: "0.00"
        }
        // PlayingReportCallback receives this helper and the caller's optional callback.
        val ica = ApiRequest<CGGamePalyingInfo>(807, ServerUrls.getOrderCheckUrl(), CGGamePalyingInfo::class.java, map, PlayingReportCallback(this, callback))
        ica.setEnabled(false)
        RequestManager2.getInstance().requestCached(ica)
    }

    fun exitGame(iconUrl: String?) {
        // reset runs before the exit request, so the stat is IDLE and the timers are cancelled
        // while the request is in flight.
        reset()
        showQueueWindow()
        // No callback is passed; the icon URL, when given, is sent as errExit.
        reportErrorExit(null, iconUrl)
    }

    fun queryPlayingInfo(callback: ResultCallback5) {
        // Only a PLAYING session is reported. Otherwise the callback at once gets -1, an empty
        // string and a single null argument.
        if (statManager.getStat().status == CGStatus.PLAYING) {
            reportPlayingInfo(callback)
        } else {
            callback.onResult(-1, "", *arrayOfNulls<Any>(1))
        }
    }

    /**
     * Shared exit request used by startReporting, exitGame and exitWithError. The loading view is
     * shown before sending, and ExitPlayCallback gets this helper and the optional callback.
     */
    fun reportErrorExit(callback: ResultCallback5? = null, iconUrl: String? = null) {
        val map = HashMap<String, String>()
        if (iconUrl != null) {
            map["errExit"] = iconUrl
        }
        val app = App.getInstance()
        UiUtils.showLoadingDefault(app.getTopActivity())
        val ica = ApiRequest<String>(806, ServerUrls.getOrderExitUrl(), String::class.java, map, ExitPlayCallback(this, callback))
        ica.setEnabled(false)
        RequestManager2.getInstance().requestCached(ica)
    }

    fun ensureQueueWindow(): FloatBallManager {
        // Lazy creation: the view, anchor, float ball and permission manager are built together
        // once and then reused.
        if (queueWindow == null) {
            val manager = TCGQueueView(appContext)
            // The anchor is 77 by 67 dp, converted to pixels, pinned to the bottom right, with the
            // queue view as its content.
            val type = MenuAnchor(
                    UiUtils.dipToPx(appContext, 77.0f),
                    UiUtils.dipToPx(appContext, 67.0f),
                    manager,
                    MenuAnchor.Position.RIGHT_BOTTOM)
            // Binding here makes QueueController the view's callback, so onValue runs on taps.
            queueController.bindView(manager)
            queueWindow = FloatBallManager(appContext, type)
            queueHelper = FloatPermissionManager()
            val window = queueWindow
            // GuardDismissListener receives this helper and is set as the float ball's show guard.
            window?.setShowGuard(GuardDismissListener(this))
        }
        // Non-null after the block above, since queueWindow is assigned there and never cleared in
        // this class.
        return queueWindow!!
    }

    fun exitWithError(callback: ResultCallback5? = null, iconUrl: String? = null) {
        // Wraps the callback in DelegatingCallback with this helper before sending the exit
        // request.
        reportErrorExit(DelegatingCallback(this, callback, null))
    }

    fun buildViewInfo(orderId: String?): CGViewInfo {
        val stat = statManager.getStat()
        // Order info and the detail flag are returned only when OrderManager holds the order with
        // this id; otherwise they are null and false.
        val orderInfo = orderManager.findOrderInfo(orderId)
        val detailLoaded = orderManager.isDetailLoaded(orderId)
        return CGViewInfo(this.viewTitle, stat.gameIconUrl, orderInfo, detailLoaded)
    }

    /**
     * Holds the session stat plus the last network metrics; only reset, setPlaying and setQueuing
     * change the stat.
     */
    inner class StatManager {
        private var statsEnabled = false
        private var stat: CGStat? = null
        private var gameBundleId: String = ""
        private var queueGameId: Int = 0
        /**
         * Disk cache key for the last CGStat, so getStat can recover it when memory holds none.
         */
        private val storageKey = "key_cg_stat"
        private var netSpeed: String? = null
        private var ping: String? = null
        private var fps: String? = null

        fun setStatsEnabled(enabled: Boolean) {
            this.statsEnabled = enabled
        }

        fun setNetSpeed(netSpeed: String?) {
            this.netSpeed = netSpeed
        }

        fun setPing(ping: String?) {
            this.ping = ping
        }

        fun setFps(fps: String?) {
            this.fps = fps
        }

        fun getNetSpeed(): String? {
            return this.netSpeed
        }

        fun getPing(): String? {
            return this.ping
        }

        fun getFps(): String? {
            return this.fps
        }

        fun isStatsEnabled(): Boolean {
            return this.statsEnabled
        }

        fun getGameBundleId2(): String {
            return this.gameBundleId
        }

        fun getQueueGameId(): Int {
            return this.queueGameId
        }

        fun getStat(): CGStat {
            var cg = stat
            if (cg == null) {
                // Reads the disk copy but does not store it in stat, so each call reads disk again
                // until a setter assigns stat.
                cg = DiskCacheHelper.getByClass(storageKey, CGStat::class.java)
                if (cg == null) {
                    // Neither memory nor disk has a stat, so an IDLE stat is returned.
                    cg = CGStat(CGStatus.IDLE)
                }
                return cg
            }
            return cg
        }

        fun reset() {
            val cg = CGStat(CGStatus.IDLE)
            // The equality check skips event 104 and the disk write when the state is unchanged.
            // While stat is still null, the check always passes.
            if (cg != stat) {
                stat = cg
                EventBus.getInstance().post(104, cg)
                DiskCacheHelper.put(storageKey, cg)
            }
        }

        fun setPlaying(orderId: String, gameId: String, gameIconUrl: String, gameBundleId: String) {
            // gameId arrives as a string and is parsed; a non-numeric value throws
            // NumberFormatException before any state changes.
            this.queueGameId = gameId.toInt()
            this.gameBundleId = gameBundleId
            // Only this setter stores an orderId, which onValue needs to open a playing game.
            val cg = CGStat(CGStatus.PLAYING, orderId, gameId, gameIconUrl, gameBundleId)
            if (cg != stat) {
                stat = cg
                EventBus.getInstance().post(104, cg)
                DiskCacheHelper.put(storageKey, cg)
            }
        }

        fun setQueuing(gameId: Int, gameIconUrl: String, gameBundleId: String) {
            this.queueGameId = gameId
            // gameId is stored as a string, and getQueueId parses it back.
            val cg = CGStat(CGStatus.QUEUING, gameId = gameId.toString(), gameIconUrl = gameIconUrl, gameBundleId = gameBundleId)
            if (cg != stat) {
                stat = cg
                EventBus.getInstance().post(104, cg)
                DiskCacheHelper.put(storageKey, cg)
            }
        }
    }

    /**
     * Handles the float ball: binds the queue view, runs the periodic queue check, reacts to taps
     * through onValue and opens the game page when an order is ready.
     */
    inner class QueueController : IntValueCallback {
        val helper: CGHelper
            get() = this@CGHelper
        private var queueView: TCGQueueView? = null
        var timerJob: Job? = null
        val timeout: Long = 10000L

        fun getQueueId(): Int? {
            // The bound view's gameId wins. The stored stat's gameId is the fallback, parsed with
            // toInt, so a non-numeric value throws.
            val field = queueView
            field?.gameId?.let {
                return it
            }
            val gameId = statManager.getStat().gameId
            return gameId?.toInt()
        }

        fun showQueueWindow() {
            this@CGHelper.showQueueWindow()
        }

        /**
         * Tap on the float ball. The checks run in order, and the first one that matches ends the
         * handling.
         */
        override fun onValue(type: Int) {
            reportQueueSphereClick()
            val app = App.getInstance()
            // In the background a tap only calls ApkInstaller.promptInstall and stops.
            if (!app.isInForeground()) {
                ApkInstaller.promptInstall(context)
                return
            }
            // 是否正在显示弹窗
            if (dialogController.isDialogShowing()) {
                return
            }
            // 是否已结束游戏
            if (statManager.getStat().status == CGStatus.IDLE) {
                // The session is over, so the ball is hidden.
                showQueueWindow()
                return
            }
            // 是否排队中
            if (statManager.getStat().status == CGStatus.QUEUING) {
                return
            }
            // Remaining statuses, such as PLAYING, open the order; a missing orderId shows a toast
            // instead.
            val orderId = statManager.getStat().orderId
            if (orderId != null) {
                onOrderReady(orderId)
            } else {
                Logger2.e(tag, "onOpenClick err, orderId = null")
                UiUtils.showToast(context, "无法打开游戏")
            }
        }

        fun bindView(view: TCGQueueView) {
            // The view reports taps back through onValue.
            view.setCallBack(this)
            this.queueView = view
        }

        fun cancelTimer() {
            // Also hides the float ball, so reset leaves no queue ball visible.
            timerJob?.cancel()
            showQueueWindow()
        }

        fun startQueueTimer(interval: Int? = null, force: Boolean = true) {
            // Replaces any running queue timer; interval and force go to
            // IntervalQueueRequestContinuation, launched with no delay.
            timerJob?.cancel()
            timerJob = launchTask(0L) { IntervalQueueRequestContinuation(this, force, interval, null).invokeSuspend(Unit) }
        }

        @WorkerThread
        fun requestQueueInterval(i: Int?) {
            val authInfo = (ServiceLocator.getManager(AccountApi::class.java) as AccountApi).getAuthInfo()
            // Without auth info the queue timer is cancelled and the stat returns to IDLE.
            if (authInfo == null) {
                timerJob?.cancel()
                statManager.reset()
                Call.log("登录失效，重新排队", *arrayOfNulls(0))
                return
            }
            val map = HashMap<String, String>()
            // is_operation is 1 while the app is in the foreground and 0 otherwise.
            map["is_operation"] = if (App.getInstance().isInForeground()) "1" else "0"
            map["uid"] = authInfo.userID
            // QueueIntervalCallback receives this controller to handle the response.
            val ica = ApiRequest<CGGameQueueIntervalRequest>(803, ServerUrls.getQueueCheckUrl(), CGGameQueueIntervalRequest::class.java, map, QueueIntervalCallback(this, null))
            ica.setEnabled(false)
            RequestManager2.getInstance().requestCached(ica)
        }

        fun fetchQueueSetting(callback: ResultCallback5? = null) {
            requestQueueSetting(callback)
        }

        fun requestQueueSetting(callback: ResultCallback5?) {
            val params = HashMap<String, String>()
            val app = App.getInstance()
            UiUtils.showLoadingDefault(app.getTopActivity())
            // Sent with no parameters; QueueSettingCallback gets this controller and the caller's
            // callback.
            val ica = ApiRequest<String>(804, ServerUrls.getQueueExitUrl(), String::class.java, params, QueueSettingCallback(this, callback))
            ica.setEnabled(false)
            RequestManager2.getInstance().requestCached(ica)
        }

        fun onOrderReady(orderId: String, gameId: Int? = null, iconUrl: String? = null) {
            // Hides the ball, then calls updateQueueView with num 0, so only the game data may
            // change, and opens the game with navigation on.
            showQueueWindow()
            // gameId fills the iconUrl argument and iconUrl the gameName argument; setGameData
            // runs only if both are non-null.
            updateQueueView(0, gameId, iconUrl)
            onPlayingStart(orderId, gameId, true)
        }

        /**
         * Needs the bound view; without it nothing happens.
         */
        fun onPlayingStart(orderId: String, gameId: Int? = null, navigate: Boolean = true) {
            val view = queueView
            if (view != null) {
                // With an explicit gameId the view is not marked playing, and only navigation
                // happens.
                if (gameId != null) {
                    if (navigate) {
                        val app = App.getInstance()
                        val activity = app.getTopActivity()
                        if (activity != null) {
                            // Navigation needs both a top activity and the stored bundle id; if
                            // either is missing it is skipped silently.
                            val bundleId = statManager.getStat().gameBundleId
                            if (bundleId != null) {
                                orderManager.openCloudGameDetail(activity, gameId, orderId, bundleId)
                            }
                        }
                    }
                } else {
                    // Without a gameId the view's own gameId is used; if that is null too, nothing
                    // happens.
                    val viewId = view.gameId
                    if (viewId != null) {
                        view.setPlaying(viewId, orderId)
                        if (navigate) {
                            val app = App.getInstance()
                            val activity = app.getTopActivity()
                            if (activity != null) {
                                val bundleId = statManager.getStat().gameBundleId
                                if (bundleId != null) {
                                    orderManager.openCloudGameDetail(activity, viewId, orderId, bundleId)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Example: num 5 with overLine false shows hint 5, num 0 leaves the hint as it is, and
         * overLine true takes precedence over num.
         */
        fun updateQueueView(num: Int, iconUrl: Int? = null, gameName: String? = null, overLine: Boolean = false) {
            val view = queueView
            if (view != null) {
                if (iconUrl != null && gameName != null) {
                    view.setGameData(iconUrl, gameName)
                }
                if (overLine) {
                    view.setQueuingItIsTime()
                } else if (num != 0) {
                    view.setQueuingHint(num)
                }
            }
        }

        fun onQueueFinished(num: Int, iconUrl: Int? = null, gameName: String? = null) {
            // ensureQueueWindow runs first so the view is bound before updateQueueView, which does
            // nothing without it.
            ensureQueueWindow()
            updateQueueView(num, iconUrl, gameName, false)
            // The iconUrl argument doubles as the queue timer interval; null gives the
            // continuation a null interval.
            startQueueTimer(iconUrl)
            // The float ball is shown last, after the timer has started.
            hideQueueWindow()
        }

        fun showQueuePosition(num: Int) {
            // Same path as onQueueFinished without game data: updates the position hint for a
            // non-zero num and restarts the queue timer.
            onQueueFinished(num, null, null)
        }
    }

    /**
     * Tracks whether one of its dialogs is up and keeps the float ball in step: removed while a
     * dialog shows, updated when it closes.
     */
    inner class DialogController : DialogInterface.OnDismissListener {
        val helper: CGHelper
            get() = this@CGHelper

        /**
         * Read by onValue, so taps on the ball are ignored while a dialog is open.
         */
        private var dialogShowing = false

        fun isDialogShowing(): Boolean {
            return dialogShowing
        }

        fun showQueueWindowFromDialog() {
            ensureQueueWindow().removeFloatBall()
        }

        fun refreshQueueWindow() {
            ensureQueueWindow().updateFloatBall()
        }

        override fun onDismiss(dialog: DialogInterface) {
            // The three dialogs built below register this controller as their dismiss listener,
            // which clears the flag.
            setDialogShowing(false)
        }

        fun scheduleDelayedRefresh() {
            EventBus.getInstance().post(101)
            // Event 101 is posted at once; the follow-up runs on the main thread 1000 ms later.
            launchTask(1000L) { PlayingKickOutCoroutine(this).run() }
        }

        fun scheduleDelayedHide() {
            EventBus.getInstance().post(101)
            // Same pattern as scheduleDelayedRefresh, but the follow-up is OrderKickOutCoroutine.
            launchTask(1000L) { OrderKickOutCoroutine(this).run() }
        }

        fun showCancelOrderDialog() {
            val app = App.getInstance()
            // The top activity must be a FragmentActivity or null; with null no dialog is shown
            // and the flag stays false.
            val activity = app.getTopActivity() as FragmentActivity?
            if (activity != null) {
                DialogBuilder3.create(activity, ResourceUtil.getString(R.string.cg_order_cancel_hint))
                        .setPositiveButton(ResourceUtil.getString(R.string.action_confirm), CancelQueueClickListener(this))
                        .setOnDismissListener(this)
                        .show()
                // The flag is set after show, so the ball is removed while the dialog is open.
                setDialogShowing(true)
            }
        }

        fun showErrorDialogAndRestart(gameId: Int, gameBundleId: String, errType: CGErrorType) {
            EventBus.getInstance().post(101)
            // Posts event 101 now; RunErrorDialogCoroutine runs 1000 ms later with the game and
            // error data.
            launchTask(1000L, RunErrorDialogCoroutine(this, gameId, gameBundleId, errType, null))
        }

        fun showQueueSuccessDialog(orderId: String, taskNum: Long, duration: Long) {
            val app = App.getInstance()
            val activity = app.getTopActivity() as FragmentActivity?
            val delayState = DialogState()
            delayState.handled = false
            // In the background the install prompt runs, and the dialog is still built.
            if (!App.getInstance().isInForeground()) {
                ApkInstaller.promptInstall(context)
            }
            // 30000 ms is passed to the dialog together with the queue timing data for
            // QueueTimeDialogListener.
            DialogBuilder3.create(activity, ResourceUtil.getString(R.string.cg_queue_success_hint), 30000L, QueueTimeDialogListener(this, orderId, taskNum, duration, delayState))
                    .setPositiveButton("立即进入", ConfirmPlayClickListener(this, delayState, orderId))
                    .setNegativeButton("放弃", DialogConfirmListener(this))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setOnDismissListener(this)
                    .show()
            setDialogShowing(true)
        }

        fun showOverLineDialog(orderId: String?, timeNum: Long, timeDuration: Long) {
            val app = App.getInstance()
            val activity = app.getTopActivity() as FragmentActivity?
            if (activity != null) {
                // Counter shared by OverLineCallback and FastEnterClickListener, starting at 0.
                val fastEnterState = DialogState2()
                fastEnterState.count = 0
                // Time left minus 15000 ms, capped at 300000 ms. For example, timeNum 400000 and
                // timeDuration 60000 give 325000, which is capped to 300000, while 120000 and
                // 30000 give 75000. No lower bound is applied.
                val timeToShow = (timeNum - timeDuration - 15000)
                DialogBuilder3
                    .create(activity, null, if (timeToShow > 300000) 300000L else timeToShow, OverLineCallback(this, fastEnterState, orderId))
                    .setPositiveButton("快速进入", FastEnterClickListener(fastEnterState))
                    .setNegativeButton("不玩了", NoPlayClickListener)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setOnDismissListener(this)
                    .setTitle(ResourceUtil.getString(R.string.cg_order_over_line_ask))
                    .setMessage(ResourceUtil.getString(R.string.cg_order_over_line_fast_enter_hint, TimeUtil.formatDuration(timeNum / 1000)))
                    .show()
                setDialogShowing(true)
            }
        }

        /**
         * Single place for the flag: true removes the float ball, false asks the manager to update
         * it. Both paths go through ensureQueueWindow, which may create the window.
         */
        fun setDialogShowing(showing: Boolean) {
            if (showing) {
                this.dialogShowing = true
                showQueueWindowFromDialog()
            } else {
                this.dialogShowing = false
                refreshQueueWindow()
            }
        }
    }

    /**
     * Caches at most one order detail, matched by numeric order id, and consumes it when the game
     * page opens.
     */
    inner class OrderManager {
        var orderInfo: DdyOrderInfo? = null
        var detailLoaded = false

        fun findOrderInfo(orderId: String?): DdyOrderInfo? {
            // orderId is parsed as a Long; null gives null, and a non-numeric id throws
            // NumberFormatException.
            val id = orderId?.toLong() ?: return null
            val info = orderInfo
            if (info != null && id == info.OrderId) {
                return orderInfo
            }
            return null
        }

        /**
         * Same matching rule as findOrderInfo, returning the detail flag or false.
         */
        fun isDetailLoaded(orderId: String?): Boolean {
            val id = orderId?.toLong() ?: return false
            val info = orderInfo
            if (info != null && id == info.OrderId) {
                return detailLoaded
            }
            return false
        }

        fun openCloudGameDetail(curActivity: Activity, gameId: Int, orderId: String, bundleId: String) {
            val info = orderInfo
            // Cache hit: the cached detail is cleared before navigating, so it is used once.
            if (info != null && info.OrderId == orderId.toLong()) {
                orderInfo = null
                detailLoaded = false
                NavigationUtil.getInstance().toCloudGameDetailActivity(curActivity, gameId, orderId, bundleId)
            } else {
                UiUtils.showLoadingDefault(curActivity)
                // Cache miss: shows loading and requests the detail with the API key;
                // PreloadOrderCallback gets this manager and all the navigation arguments.
                DdyOrderHelper.getInstance().requestOrderDetail(orderId.toLong(), ApiKeyHolder.getApiKey(), PreloadOrderCallback(this, bundleId, curActivity, gameId, orderId))
            }
        }
    }
}
