/*
 * Shows a full-screen splash before the home screen. On create it reads the cached splash list,
 * picks one entry whose file exists and whose end time has not passed, and shows it as a video or
 * an image; if no entry qualifies it shows a no-ad view. SplashCountdownTask is posted on mHandler
 * to run one second after creation, and the companion exposes static accessors to the countdown,
 * handler, tag and goNextPage for code outside the class. goNextPage runs its body once per
 * instance, guarded by hasGoneNextPage, and starts background init, SDK setup, tracking, startup
 * requests and navigation to home. A click on skip or on the ad cancels the pending countdown
 * before leaving.
 */
package com.fenrelor.syb.client.home

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import com.fenrelor.syb.R
import com.fenrelor.syb.app.App
import com.fenrelor.syb.model.SplashInfo
import com.fenrelor.syb.model.SplashPopupWindowInfos
import com.fenrelor.syb.util.NavigationUtil

import java.util.Date

import unnamed.AppService
import unnamed.ChannelReaderUtil
import unnamed.CollectionUtil
import unnamed.DiskCacheHelper
import unnamed.DownloadManager2
import unnamed.EventReporter
import unnamed.FileUtils2
import unnamed.JsonParser2
import unnamed.LogConfig
import unnamed.LogFacade
import unnamed.Logger2
import unnamed.PageTracker
import unnamed.PushHelper
import unnamed.ResourceUtil
import unnamed.ServerUrls
import unnamed.ServiceLocator
import unnamed.SkinManager
import unnamed.SplashCountdownTask
import unnamed.SplashFinishCallback
import unnamed.SplashPriorityComparator
import unnamed.SplashResultCallback
import unnamed.SplashThemeCallback
import unnamed.StringUtils2
import unnamed.TbsConfigBuilder
import unnamed.TimeUtil
import unnamed.VideoPreparedListener
import unnamed.X5InitCoroutine
import unnamed.launchTaskBackground

class SplashActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Seconds left, shown in the skip text; showSplash resets it to totalCountdown on both of its
     * branches.
     */
    var countdown = 0
    /**
     * Defaults to 1, so when no splash qualifies the no-ad branch shows "1 跳过".
     */
    var totalCountdown = 1
    /**
     * The whole cached list is kept so showSplash can write every entry back to the disk cache
     * after updating the chosen one.
     */
    var popupWindowInfos: SplashPopupWindowInfos? = null
    var currentSplashInfo: SplashInfo? = null

    var skipText: TextView? = null
    var adImage: ImageView? = null
    var videoView: VideoView? = null
    var noAdView: View? = null
    var adView: View? = null
    var indicatorBg: View? = null
    var dialogFragment: DialogFragment? = null
    //是否跳转过下一Activity
    var hasGoneNextPage = false
    /**
     * Guards initThirdSdk, which both goNextPage and the ad click path call, so the SDK setup body
     * runs at most once.
     */
    var thirdSdkInitialized = false

    var tag: String = SplashActivity::class.java.simpleName
    /**
     * onClick and onDestroy set these to null after removing the callback, so the ?.-guarded
     * repost in onResume does nothing once the countdown is cancelled.
     */
    var mHandler: Handler? = Handler()
    var skipRunnable: Runnable? = SplashCountdownTask(this)

    companion object Companion {

        @JvmStatic
        fun loadAnnouncementFor(activity: SplashActivity) = activity.loadAnnouncement()

        @JvmStatic
        fun updateCountdownFor(activity: SplashActivity, count: Int) {
            activity.updateSkipText(count)
        }

        @JvmStatic
        fun countdownOf(activity: SplashActivity): Int = activity.countdown

        @JvmStatic
        fun setCountdownFor(activity: SplashActivity, value: Int) {
            activity.countdown = value
        }

        @JvmStatic
        fun handlerOf(activity: SplashActivity): Handler? = activity.mHandler

        @JvmStatic
        fun tagOf(activity: SplashActivity): String = activity.tag

        @JvmStatic
        fun goNextPageFor(activity: SplashActivity) = activity.goNextPage()

        // The prefs file is named from the process name with ":" turned into "_". Process
        // "com.fenrelor.syb:web" gives "com.fenrelor.syb_web_tbs_public_settings". Failures are only
        // logged.
        @JvmStatic
        fun setImageScanSwitch(context: Context, switchOn: Int) {

            try {
                val currentProcessName = getCurrentProcessName()
                val processName = currentProcessName.replace(":", "_")
                val fileName = "${processName}_tbs_public_settings"
                val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                val edit = prefs.edit()
                edit.putInt("key_tbs_general_feature_switch_click_image_scan", switchOn)
                edit.commit()
            } catch (e: Exception) {
                Logger2.error("SplashActivity", "X5ImageScanSwitch exception:" + e.message)
            }
        }

        // Scans the running processes for this pid; if several entries match, the last one wins,
        // and if none matches, the initial value is returned.
        private fun getCurrentProcessName(): String {
            val myPid = android.os.Process.myPid()
            var processName = ""
            val manager = App.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningApps = manager.runningAppProcesses
            for (processInfo in runningApps) {
                if (processInfo.pid == myPid) {
                    processName = processInfo.processName
                }
            }
            return processName
        }

    }

    private fun loadAnnouncement() {
        val downloadManager = ServiceLocator.get(DownloadManager2::class.java)
        downloadManager.queryAppAnnouncement(SplashFinishCallback(this, this))
    }

    /**
     * The flag is set before any step runs, so a second call made during or after navigation does
     * nothing.
     */
    private fun goNextPage() {
        Logger2.info(tag, "goNextPage:" + hasGoneNextPage)
        if (!hasGoneNextPage) {
            hasGoneNextPage = true
            startDelayedTask()
            initThirdSdk()
            reportPageEnter()
            requestStartupData()
            requestGdtAccessToken()
            NavigationUtil.getInstance().toHome(this)
        }
    }

    private fun showSplash() {
        // When the entry's file is still on disk, the ad is shown; otherwise the else branch shows
        // the no-ad view with only the default countdown.
        if (currentSplashInfo != null && FileUtils2.exists(currentSplashInfo!!.fileSavePath)) {
            noAdView?.visibility = View.GONE
            skipText?.visibility = View.VISIBLE
            indicatorBg?.visibility = View.VISIBLE
            val fileSavePath = currentSplashInfo!!.fileSavePath
            // The media type is chosen by extension only: "x.mp4" plays in the VideoView, while
            // any other path such as "x.jpg" is decoded as a bitmap.
            if (fileSavePath.endsWith(".mp4")) {
                videoView?.let {
                    it.visibility = View.VISIBLE
                    it.setOnPreparedListener(VideoPreparedListener)
                    it.setVideoURI(Uri.parse(currentSplashInfo!!.fileSavePath))
                    it.start()
                }
                adView?.visibility = View.GONE
                adImage?.visibility = View.GONE
            } else {
                adImage?.run {
                    visibility = View.VISIBLE
                    val bitmap = BitmapFactory.decodeFile(currentSplashInfo!!.fileSavePath)
                    setImageBitmap(bitmap)
                }
                adView?.visibility = View.VISIBLE
                videoView?.visibility = View.GONE
            }
            totalCountdown = currentSplashInfo!!.countdown
            countdown = totalCountdown
            updateSkipText(countdown)
            // hadShowTime rises at most once per calendar day. For a first show (lastShowTime 0)
            // or one from yesterday it rises by 1; for a show earlier today it stays the same.
            val skipIncrement = currentSplashInfo!!.lastShowTime != 0L
                    && TimeUtil.isToday(currentSplashInfo!!.lastShowTime)
            if (!skipIncrement) {
                currentSplashInfo!!.hadShowTime = currentSplashInfo!!.hadShowTime + 1
            }
            // lastShowTime is stamped in milliseconds and the full list is saved under the key
            // onCreate reads. On the next launch isNotShown treats this entry as shown, so another
            // entry is preferred.
            currentSplashInfo!!.lastShowTime = Date().time
            DiskCacheHelper.put("key_splash_infos", JsonParser2.getInstance().toJson(popupWindowInfos))
        } else {
            skipText?.visibility = View.GONE
            indicatorBg?.visibility = View.GONE
            noAdView?.visibility = View.VISIBLE
            adView?.visibility = View.GONE
            videoView?.visibility = View.GONE
            adImage?.visibility = View.GONE
            countdown = totalCountdown
            updateSkipText(countdown)
        }
    }

    private fun loadSkins() {
        val skinManager =
            ServiceLocator.get(SkinManager::class.java)
        skinManager.requestSkins(SplashThemeCallback(this, this))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // initView must run after setContentView. The skip text and the indicator background both
        // send their clicks to onClick, which tells them apart by view id.
        skipText = findViewById<View>(R.id.tv_skip) as TextView?
        skipText?.setOnClickListener(this)
        adImage = findViewById<View>(R.id.iv_ad) as ImageView?
        adView = findViewById<View>(R.id.ad_view)
        indicatorBg = findViewById(R.id.indicator_bg)
        indicatorBg?.setOnClickListener(this)
        noAdView = findViewById(R.id.splash_no_ad)
        videoView = findViewById<View>(R.id.video_splash) as VideoView?
    }

    private fun startDelayedTask() {
        // Starts X5InitCoroutine in the background with no delay.
        launchTaskBackground(0L, X5InitCoroutine(this, null))
    }

    private fun onSkipClick() {
        goNextPage()
        LogFacade.logEvent("Start_Activity_Page", "Start_Activity_Skip_Click")
    }

    private fun requestStartupData() {
        loadSkins()
        ServiceLocator.get(DownloadManager2::class.java).requestSearchGameNameList()
        ServiceLocator.get(AppService::class.java).downloadJsFile(null)
        ServiceLocator.get(AppService::class.java).requestMgCatFishingGameId()
        ServiceLocator.get(SkinManager::class.java).loadCacheSkin()
    }

    private fun requestGdtAccessToken() {
        // Builds a refresh-token form for the OAuth token URL. A refresh token cached in
        // "CommonInfoPref" is sent when it is not blank; otherwise the fixed value below is used.
        val postParams = HashMap<String, String>()
        val gdtRefreshToken = ResourceUtil.getPreferences("CommonInfoPref")
            .getString("cache_gdt_refresh_token", "")
        postParams["client_id"] = "YOUR_CLIENT_ID"
        postParams["client_secret"] = "YOUR_CLIENT_SECRET"
        if (StringUtils2.isBlank(gdtRefreshToken)) {
            postParams["grant_type"] = "refresh_token"
            postParams["refresh_token"] = "YOUR_REFRESH_TOKEN"
        } else {
            postParams["grant_type"] = "refresh_token"
            postParams["refresh_token"] = gdtRefreshToken
        }
        ServiceLocator.get(DownloadManager2::class.java)
            .sendGdtAccessTokenRequest(ServerUrls.getOAuthTokenUrl(), postParams)
    }

    private fun initThirdSdk() {
        Logger2.info(tag, "startInitThirdSdk:$thirdSdkInitialized")
        if (!thirdSdkInitialized) {
            thirdSdkInitialized = true
            LogFacade.init(application, LogConfig())
            PageTracker.init(application)
            PushHelper.getInstance(application).initPush()

            // The channel id read from the application package is passed into the TbsConfigBuilder
            // config before EventReporter receives the built config.
            val channelid = ChannelReaderUtil.getChannelIdByV1(this@SplashActivity.application)
            val configBuilder = TbsConfigBuilder.create(this@SplashActivity.application)
            configBuilder.setTag("ttwj")
            configBuilder.setChannel(channelid)
            configBuilder.setProductId(154008)
            EventReporter.setConfig(configBuilder.build())

            ServiceLocator.get(
                DownloadManager2::class.java
            ).startCheckUpdateGame()

        }
    }

    /**
     * The countdown is cancelled first so the countdown task cannot also navigate once this click
     * has moved on. The announcement query runs for both buttons.
     */
    override fun onClick(v: View) {
        mHandler?.run {
            removeCallbacks(skipRunnable!!)
            mHandler = null
        }
        skipRunnable = null
        loadAnnouncement()
        when (v.id) {
            R.id.tv_skip -> {
                onSkipClick()
                finish()
            }
            // The indicator is visible only on showSplash's ad branch, which runs only when
            // currentSplashInfo is set. This branch goes home first and then opens the ad's
            // hyperlink in a web view on top of it.
            R.id.indicator_bg -> {
                goNextPage()
                initThirdSdk()
                reportAdClick(currentSplashInfo!!.id)
                val downloadManager =
                    ServiceLocator.get(DownloadManager2::class.java)
                downloadManager.updateAdState(
                    currentSplashInfo!!.id,
                    SplashResultCallback(this, this)
                )
                NavigationUtil.getInstance().toWebView(this, currentSplashInfo!!.hyperlink)
                finish()
            }
        }
    }

    /**
     * The splash is chosen before the layout is set, because showSplash needs currentSplashInfo.
     * requestWindowFeature must be called before setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = DiskCacheHelper.getByClass("key_splash_infos", String::class.java)
        popupWindowInfos = JsonParser2.getInstance()
            .fromJson(json, SplashPopupWindowInfos::class.java)
        currentSplashInfo = selectSplashInfo(popupWindowInfos)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)
        initView()
        showSplash()
        // The first countdown tick runs one second after creation.
        mHandler!!.postDelayed(skipRunnable!!, 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pauses playback and drops the pending countdown callback, so nothing runs on the
        // destroyed activity.
        videoView?.let {
            it.isPlaying
            videoView?.pause()
        }
        mHandler?.run {
            removeCallbacks(skipRunnable!!)
            mHandler = null
        }
        skipRunnable = null
    }

    override fun onPause() {
        super.onPause()
        LogFacade.trackPageQuit(getString(R.string.start_activity_page))
    }

    /**
     * This runs only while dialogFragment is set: it refreshes the channel cache, restarts the
     * countdown one second out, and then dismisses the dialog.
     */
    override fun onResume() {
        super.onResume()
        dialogFragment?.apply {
            ChannelReaderUtil.refreshChannelCache(applicationContext)
            mHandler?.removeCallbacks(skipRunnable!!)
            mHandler?.postDelayed(skipRunnable!!, 1000L)
            dismiss()
        }
    }


    /**
     * The empty body swallows the back key, so the splash can only be left through the countdown
     * or a click.
     */
    override fun onBackPressed() {
    }

    /**
     * Only the number is colored. For count 3, the text "3 跳过" has span 0..1; for count 12, the
     * span is 0..2.
     */
    fun updateSkipText(count: Int) {
        val string = "$count"
        val item = "$string 跳过"
        val rText = SpannableString(item)
        rText.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.app_style_color)),
            0,
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        skipText!!.text = rText
    }


    private fun reportPageEnter() {
        LogFacade.trackPageExposure(getString(R.string.start_activity_page))
    }

    /**
     * Keeps the entries that are not expired and whose file path is non-empty and exists. Among
     * those, it returns the first never-shown entry after sorting with SplashPriorityComparator.
     */
    private fun selectSplashInfo(infos: SplashPopupWindowInfos?): SplashInfo? {
        if (infos == null) return null
        val splashInfos = infos.splashScreen
        if (splashInfos == null || splashInfos.size <= 0) return null

        val availableInfos: MutableCollection<SplashInfo> = ArrayList()
        for (splashInfo in splashInfos) {
            if (isNotExpired(splashInfo)
                && !TextUtils.isEmpty(splashInfo.fileSavePath)
                && FileUtils2.exists(splashInfo.fileSavePath)
            ) {
                availableInfos.add(splashInfo)
            }
        }
        val createdAvailableInfos = CollectionUtil.toList(availableInfos)
        return if (createdAvailableInfos.isEmpty()) null
        else {
            val notShownInfos: MutableCollection<SplashInfo> = ArrayList()
            for (info in createdAvailableInfos)
                if (isNotShown(info)) notShownInfos.add(info)
            val createdNotShownInfos = CollectionUtil.toList(notShownInfos)
            if (createdNotShownInfos.size > 0) {
                createdNotShownInfos.sortWith(SplashPriorityComparator.INSTANCE)
                createdNotShownInfos[0]
            } else {
                for (info in splashInfos) info.lastShowTime = 0
                DiskCacheHelper.put("key_splash_infos", JsonParser2.getInstance().toJson(infos))
                selectSplashInfo(infos)
            }
        }
    }

    /**
     * A lastShowTime of zero or less means the entry was never stamped by showSplash.
     */
    private fun isNotShown(info: SplashInfo): Boolean = info.lastShowTime <= 0

    /**
     * Sends the click both to PageTracker, with the entry title, and to LogFacade, with the id as
     * text.
     */
    private fun reportAdClick(id: Int) {
        PageTracker.track("full_screen_ads_click",
            currentSplashInfo!!.title)
        LogFacade.logEventDetailed(
            "Start_Activity_Page",
            "Start_Activity_Advertisement_Click", "$id"
        )
    }

    /**
     * endTime is compared with the current time in whole seconds since the epoch, and equal counts
     * as expired. With endTime 1000, a current time of 999.7 s truncates to 999, so the entry is
     * still valid; at 1000 s it is expired.
     */
    private fun isNotExpired(info: SplashInfo): Boolean {
        val nowSeconds = Date().time / 1000
        return java.lang.Long.valueOf(info.endTime) > nowSeconds
    }


}
