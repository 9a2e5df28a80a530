/*
 * A header view for a game detail screen shows the game's name, icon, discount and coupon blocks,
 * an announcement row and a tab pager, and it requires a FragmentActivity as its context.
 * setGameDetailInfo is the entry point. With basic info it stores the data and calls bindHeader,
 * which wires click listeners and status-bar padding once, refills the detail widgets through
 * bindGameDetail, then hands styling to a strategy. Without basic info it shows the failure panel,
 * whose reload button calls back through OnReloadListener. The strategy, chosen once from
 * isMajorGame, is either a blurred cover header or a plain white one, and it receives scroll
 * progress through updateHeaderOffset. The companion's static accessors expose the view's private
 * state to other code.
 */
package com.fenrelor.syb.client.game.detail.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.v4.app.FragmentActivity
import android.support.v4.widget.Space
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.flyco.tablayout.GameSlidingTabLayout
import com.fenrelor.syb.client.game.detail.GDetailFragmentV2
import com.fenrelor.syb.client.game.detail.GInformationFragment
import com.fenrelor.syb.client.game.detail.GTradeFragment
import com.fenrelor.syb.client.game.detail.GWelfareFragment
import com.fenrelor.syb.model.GameDetailNewInfo
import com.fenrelor.syb.model.PagerInfo
import com.fenrelor.syb.util.NavigationUtil
import com.fenrelor.syb.widget.RoundAngleFrameLayout
import com.fenrelor.syb.widget.ViewPagerFixed
import com.fenrelor.syb.widget.flowlayout.TagFlowLayout
import com.fenrelor.syb.widget.nestlist.NestFullListView
import com.fenrelor.ttwj.R

import unnamed.AnnounceClickListener
import unnamed.AppService
import unnamed.BlurCoverAction
import unnamed.ChargeListenerSetupAction
import unnamed.CloudGameCallback
import unnamed.CollectionUtil
import unnamed.CoverBitmapTask
import unnamed.UiUtils
import unnamed.DiscountTipClickListener
import unnamed.FirstDiscountTipClickListener
import unnamed.GameCardBinder
import unnamed.GameCouponClickListener
import unnamed.GameDetailView
import unnamed.GameLimitDiscountClickListener
import unnamed.GameStyleLoadCoroutine
import unnamed.ImageLoader
import unnamed.LoadingHideListener
import unnamed.LoadingViewAnimatorListener
import unnamed.LogFacade
import unnamed.MajorImageCallback
import unnamed.PageTracker
import unnamed.PagerInfoAdapter
import unnamed.ResourceUtil
import unnamed.ServerUrls
import unnamed.ServiceLocator
import unnamed.ShareUtils
import unnamed.StatusBarUtil
import unnamed.StringUtils2
import unnamed.TimeUtil
import unnamed.TipCallback
import unnamed.TipPopupBuilder
import unnamed.launchTaskBackground

/**
 * One view acts as the click listener for every toolbar, discount, coupon and reload button;
 * onClick routes each tap by view id.
 */
class GameStyleFl : ConstraintLayout, View.OnClickListener {

    /**
     * Assigned in the last constructor, which throws IllegalStateException for any other context
     * type, so the view cannot be inflated outside a FragmentActivity.
     */
    private val activity: FragmentActivity

    /**
     * Null until the first applyStyleStrategy call and never replaced after that; until then
     * updateHeaderOffset has no effect.
     */
    private var styleStrategy: GameDetailView? = null
    /**
     * Assigned only when the incoming data has basic info. Share taps do nothing while it is null,
     * and openTaskPage skips navigation.
     */
    private var gameDetailInfo: GameDetailNewInfo? = null

    private var reloadListener: OnReloadListener? = null

    private var gameId = 0
    /**
     * Used as the pager's starting page when the adapter is first built, so 0 to 3 selects one of
     * the four tabs.
     */
    private var gameStatus = 0
    private var gameName: String? = null

    /**
     * Kept so that every bindGameDetail call can redraw the coupon row with the last description
     * it was given.
     */
    private var couponDesc: String? = null

    /**
     * Written only through the companion's setMajorType. The comment button navigates only when
     * this is 1.
     */
    private var majorType: Int = 0

    interface OnReloadListener {
        fun onReload()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The two shorter constructors delegate here, so the FragmentActivity check runs for every
     * construction path.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (context !is FragmentActivity) {
            throw IllegalStateException()
        }
        this.activity = context
    }

    /**
     * Listeners for these ids are installed in onFinishInflate, bindHeader and updateCouponView.
     * The three discount blocks also get their own click listeners in bindGameDetail.
     */
    override fun onClick(view: View) {
        when (view.id) {
        R.id.back -> goBack()
        R.id.discount_container,
        R.id.discount_ll,
        R.id.gold_discount_bg,
        R.id.limit_discount_container,
        R.id.limit_discount_ll,
        R.id.recharge_discount_container ->
            NavigationUtil.getInstance().toWebView(activity, 1, ServerUrls.getDiscountNoticeUrl())
        R.id.img_comment ->
            if (majorType == 1) {
                NavigationUtil.getInstance().toCommentSubmit(context, gameName, gameId)
            }
        R.id.img_task -> openTaskPage()
        R.id.quan_container -> NavigationUtil.getInstance().toGCouponList(activity, gameId, gameName)
        // Nothing happens without a registered listener. When one exists, the loading overlay
        // fades in right after the reload request goes out.
        R.id.reload_button ->
            if (reloadListener != null) {
                reloadListener!!.onReload()
                toggleLoadingView(View.VISIBLE)
            }
        R.id.share -> {
            val detailNewInfo = gameDetailInfo ?: return
            shareGame(detailNewInfo)
        }
    }
    }

    /**
     * The reload button is wired here rather than in bindHeader, so it works on the failure panel
     * even if no data was ever bound.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<Button>(R.id.reload_button)!!
                .setOnClickListener(this)
        launchTaskBackground(0, GameStyleLoadCoroutine(this, null))
    }

    /**
     * Redraws at once, and bindGameDetail later reapplies the stored value, so either call order
     * leaves the coupon row correct.
     */
    fun setCouponDesc(couponDesc: String?) {
        this.couponDesc = couponDesc
        updateCouponView(this.couponDesc)
    }

    /**
     * Id and status are stored even on failure, so a later reload can rely on them.
     */
    fun setGameDetailInfo(detailNewInfo: GameDetailNewInfo?, gameId: Int, gameStatus: Int) {
        this.gameId = gameId
        this.gameStatus = gameStatus
        // gameDetailInfo must be assigned before bindHeader, because bindGameDetail reads it with
        // !! to decide the task button's visibility.
        if (detailNewInfo != null && detailNewInfo.gameBasicInfo != null) {
            gameDetailInfo = detailNewInfo
            bindHeader(detailNewInfo)
            val failedTipsContainer = findViewById<RelativeLayout>(R.id.failed_tips_container)!!
            failedTipsContainer.visibility = View.GONE
        } else {
            // bindHeader is skipped on this path, so the toolbar still needs its status-bar
            // padding here. The tag guard in applyStatusBarStyle stops a later successful bind
            // from adding it twice.
            applyStatusBarStyle()
            val failedTipsContainer = findViewById<RelativeLayout>(R.id.failed_tips_container)!!
            failedTipsContainer.visibility = View.VISIBLE
        }
    }

    fun setOnReloadListener(onReloadListener: OnReloadListener) {
        this.reloadListener = onReloadListener
    }

    /**
     * Fills the name, task button, discount block, announcement and coupon rows on every bind. The
     * one-time listener wiring is left to bindHeader.
     */
    fun bindGameDetail(detailNewInfo: GameDetailNewInfo) {
        val basicInfo = detailNewInfo.gameBasicInfo
        // Missing basic info is fatal for the screen: a toast is shown and the activity finishes.
        if (basicInfo == null) {
            UiUtils.showToast(activity, "服务器数据错误")
            activity.finish()
            return
        }
        // The availability check is asynchronous, and its outcome reaches CloudGameCallback, which
        // holds this view and the data.
        checkGameAvailability(detailNewInfo)
        gameName = basicInfo.gameName
        (findViewById<View>(R.id.game_name) as TextView).text = gameName
        (findViewById<View>(R.id.game_name_tv) as TextView).text = gameName
        findViewById<View>(R.id.img_task)!!.setOnClickListener(this)
        (findViewById<View>(R.id.img_task) as ImageView).visibility = if (gameDetailInfo!!.isTaskExist()) View.VISIBLE else View.GONE
        // The task caption copies the icon's visibility, so both show or hide together.
        findViewById<View>(R.id.task_word)!!.visibility = findViewById<View>(R.id.img_task)!!.visibility
        val limitDiscountInfo = detailNewInfo.discountLimitInfo
        // Exactly one of three discount blocks is shown. The time-limited block wins if present,
        // then the first-recharge block if it has a recharge discount, otherwise the plain block.
        // Each branch hides the other two containers.
        if (limitDiscountInfo != null && limitDiscountInfo.getLimitDiscount() != null) {
            findViewById<View>(R.id.limit_discount_ll)!!
                    .setOnClickListener(GameLimitDiscountClickListener(this, detailNewInfo))
            findViewById<View>(R.id.recharge_discount_container)!!.visibility = View.GONE
            findViewById<View>(R.id.discount_container)!!.visibility = View.GONE
            findViewById<View>(R.id.limit_discount_container)!!.visibility = View.VISIBLE
            (findViewById<View>(R.id.limit_discount) as TextView).text = limitDiscountInfo.getLimitDiscount()
            val textView = findViewById<TextView>(R.id.limit_origin_discount)!!
            // Assigning flags replaces any existing paint flags, leaving only anti-aliasing and
            // the strike-through that marks the old discount.
            textView.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            (findViewById<View>(R.id.limit_origin_discount) as TextView).text = ResourceUtil.getString(R.string.pre_time_limit_discount_num, basicInfo.getOriginDiscount())
            // The countdown is filled only when the server time is nonzero. Both timestamps are
            // multiplied by 1000, so they are read as seconds and converted to milliseconds.
            if (detailNewInfo.serverTime != 0L) {
                val endTime = limitDiscountInfo.getEndTime()
                val deadline = endTime * 1000
                val startTime = detailNewInfo.serverTime * 1000
                // One is subtracted from TimeUtil's day count. If it returns 3, the day field
                // shows 2. If it returns 1, days is 0, so the else branch reuses the day field for
                // hours labelled 时 and the hour field for minutes labelled 分.
                val days = TimeUtil.daysBetween(deadline, startTime) - 1
                if (days > 0) {
                    (findViewById<View>(R.id.limit_discount_count_day) as TextView).text = days.toString()
                    (findViewById<View>(R.id.limit_discount_count_hour) as TextView).text = TimeUtil.toHours(deadline - startTime).toString() + ""
                } else {
                    (findViewById<View>(R.id.limit_discount_count_day) as TextView).text = TimeUtil.toHours(deadline - startTime).toString() + ""
                    (findViewById<View>(R.id.limit_discount_count_day_hint) as TextView).text = "时"
                    (findViewById<View>(R.id.limit_discount_count_hour) as TextView).text = TimeUtil.toMinutes(deadline - startTime).toString() + ""
                    (findViewById<View>(R.id.limit_discount_count_hour_hint) as TextView).text = "分"
                }
            }
        } else {
            val firstDiscountInfo = detailNewInfo.firstDiscountInfo
            if (firstDiscountInfo != null && firstDiscountInfo.rechargeDiscount != null) {
                findViewById<View>(R.id.gold_discount_bg)!!
                        .setOnClickListener(FirstDiscountTipClickListener(this, detailNewInfo))
                findViewById<View>(R.id.limit_discount_container)!!.visibility = View.GONE
                findViewById<View>(R.id.discount_container)!!.visibility = View.GONE
                findViewById<View>(R.id.recharge_discount_container)!!.visibility = View.VISIBLE
                (findViewById<View>(R.id.gold_discount_hint) as TextView).text = ResourceUtil.getString(R.string.game_gold_discount_duration_hint, firstDiscountInfo.durationTime)
                (findViewById<View>(R.id.recharge_discount) as TextView).text = firstDiscountInfo.getRechargeDiscount()
                (findViewById<View>(R.id.recharge_origin_discount) as TextView).text = ResourceUtil.getString(R.string.game_gold_discount_origin, firstDiscountInfo.getOriginDiscount())
            } else {
                findViewById<View>(R.id.discount_ll)!!
                        .setOnClickListener(DiscountTipClickListener(this, detailNewInfo))
                findViewById<View>(R.id.recharge_discount_container)!!.visibility = View.GONE
                findViewById<View>(R.id.limit_discount_container)!!.visibility = View.GONE
                findViewById<View>(R.id.discount_container)!!.visibility = View.VISIBLE
                (findViewById<View>(R.id.origin_discount) as TextView).text = if ("10.0" == basicInfo.getOriginDiscount()) "10" else basicInfo.getOriginDiscount()
            }
        }
        val materialInfo = detailNewInfo.meterialInfo
        // The announcement row appears only when the material has a non-empty URL. Its text later
        // decides the divider visibility in updateCouponView.
        if (materialInfo != null && !StringUtils2.isEmpty(materialInfo.meterialUrl)) {
            findViewById<View>(R.id.announce_container)!!.visibility = View.VISIBLE
            (findViewById<View>(R.id.announce_desc) as TextView).text = ResourceUtil.getString(R.string.game_detail_info_game_top_announce, materialInfo.meterialLabel, materialInfo.meterialTittle)
            findViewById<View>(R.id.announce_bg)!!
                    .setOnClickListener(AnnounceClickListener(this, detailNewInfo))
        } else {
            findViewById<View>(R.id.announce_container)!!.visibility = View.GONE
        }
        // This runs after announce_desc is set, so the divider logic in updateCouponView sees the
        // current announcement.
        updateCouponView(couponDesc)
    }

    /**
     * Builds the share entity from the game's name, short introduction, promote URL and icon,
     * shows it over the activity, and then logs the share event.
     */
    fun shareGame(detailNewInfo: GameDetailNewInfo) {
        val basicInfo = detailNewInfo.gameBasicInfo
        val shortTitle = basicInfo.gameName
        val shortIntroduction = basicInfo.gameShortIntroduction
        val targetURL = basicInfo.promoteUrl
        val iconUrl = basicInfo.iconUrl
        val shareEntity = ShareUtils
                .buildShareWithImage(shortTitle, shortIntroduction, targetURL, iconUrl)
        shareEntity.show(activity)
        LogFacade.logEvent("Game_Detail_Page", "Game_Detail_Share_Button_Click")
    }

    /**
     * On Lollipop and later the content is drawn behind a transparent status bar; on KitKat the
     * status bar is made translucent. Below KitKat nothing changes.
     */
    fun applyStatusBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            activity.window.statusBarColor = Color.TRANSPARENT
            // Tag 1 on tool_bar marks padding as already applied. The window flags above are set
            // on every call, but the height is added only once.
            if (findViewById<View>(R.id.tool_bar)!!.tag != null && findViewById<View>(R.id.tool_bar)!!.tag as Int == 1) {
                return
            }
            // Worked example: a 48 px toolbar and a 24 px status bar give 24 px top padding and a
            // 72 px toolbar, and top_divider also grows by 24 px.
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
            findViewById<View>(R.id.tool_bar)!!.setPadding(0, statusBarHeight, 0, 0)
            findViewById<View>(R.id.tool_bar)!!.layoutParams.height = findViewById<View>(R.id.tool_bar)!!.layoutParams.height + statusBarHeight
            findViewById<View>(R.id.tool_bar)!!.tag = 1
            findViewById<View>(R.id.top_divider)!!.layoutParams.height = findViewById<View>(R.id.top_divider)!!.layoutParams.height + statusBarHeight
            StatusBarUtil.addStatusBarPlaceholder(activity)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val targetWindow = activity.window
            val attributes = targetWindow.attributes
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            // Same once-only guard as the Lollipop branch, so the two paths never stack padding.
            if (findViewById<View>(R.id.tool_bar)!!.tag != null && findViewById<View>(R.id.tool_bar)!!.tag as Int == 1) {
                return
            }
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
            findViewById<View>(R.id.tool_bar)!!.setPadding(0, statusBarHeight, 0, 0)
            findViewById<View>(R.id.tool_bar)!!.layoutParams.height = findViewById<View>(R.id.tool_bar)!!.layoutParams.height + statusBarHeight
            findViewById<View>(R.id.tool_bar)!!.tag = 1

            findViewById<View>(R.id.top_divider)!!.layoutParams.height = findViewById<View>(R.id.top_divider)!!.layoutParams.height + statusBarHeight
            StatusBarUtil.addStatusBarPlaceholder(activity)
        }
    }

    /**
     * Sends the game id and a CloudGameCallback holding this view to AppService, which is looked
     * up through ServiceLocator on each call.
     */
    fun checkGameAvailability(gameDetailInfo: GameDetailNewInfo) {
        ServiceLocator.get(AppService::class.java).couldGameCheckGame(gameDetailInfo.gameBasicInfo.gameId, CloudGameCallback(this, gameDetailInfo, context))
    }

    fun trackTrialClick() {
        LogFacade.logEvent("Game_Detail_Page", "Game_Detail_Trial_Button_Click")
    }

    /**
     * GONE fades the loading overlay to alpha 0 over 200 ms; any other value fades it to alpha 1.
     * Each direction gets its own animator listener holding this view.
     */
    fun toggleLoadingView(visibility: Int) {
        if (visibility == View.GONE) {
            findViewById<View>(R.id.loading_view)!!
                    .animate()
                    .setDuration(200)
                    .alpha(0f)
                    .setListener(LoadingHideListener(this))
                    .start()
        } else {
            findViewById<View>(R.id.loading_view)!!
                    .animate()
                    .setDuration(200)
                    .alpha(1f)
                    .setListener(LoadingViewAnimatorListener(this))
                    .start()
        }
    }

    fun trackGeneralizationClick() {
        LogFacade.logEvent("Game_Detail_Page", "Game_Detail_Activity_Generalization_Click")
    }

    /**
     * Builds a focusable popup from view_pop_tint_tip with RightPopAnim and a TipCallback carrying
     * the text. It is shown anchored to the given view, with its last offset being 10 dp converted
     * to pixels.
     */
    fun showTintTip(view: View, tipText: String) {
        val builder = TipPopupBuilder.newInstance()
        builder.setLayout(view.context, R.layout.view_pop_tint_tip)
        builder.setAnimStyle(R.style.RightPopAnim)
        builder.setFocusable(true)
        builder.setCallback(TipCallback(tipText))
        builder.build()
        builder.showAt(view, 2, 4, 0, UiUtils.dipToPx(view.context, 10.0f))
    }

    /**
     * The back press is delegated to the activity before the return event is logged.
     */
    fun goBack() {
        activity.onBackPressed()
        LogFacade.logEvent("Game_Detail_Page", "Game_Detail_Return_Click")
    }

    /**
     * A non-empty description shows the coupon row, binds its list and shows both dividers. An
     * empty one hides the row and lets the announcement text decide the dividers.
     */
    fun updateCouponView(couponDesc: String?) {
        val empty = StringUtils2.isEmpty(couponDesc)
        if (!empty) {
            findViewById<View>(R.id.quan_container)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.quan_container)!!.setOnClickListener(this)
            GameCardBinder.bindQuanList(findViewById<NestFullListView>(R.id.quan_list)!!, couponDesc, GameCouponClickListener(this))
            findViewById<Space>(R.id.game_base_divider_space)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.game_base_divider)!!.visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.quan_container)!!.visibility = View.GONE
            // With no coupon and no announcement, the spacer collapses (GONE) while the divider
            // turns INVISIBLE and keeps its layout space. Otherwise both stay visible.
            findViewById<Space>(R.id.game_base_divider_space)!!.visibility = if (TextUtils.isEmpty((findViewById<View>(R.id.announce_desc) as TextView).text))
                View.GONE
            else
                View.VISIBLE
            findViewById<View>(R.id.game_base_divider)!!.visibility = if (TextUtils.isEmpty((findViewById<View>(R.id.announce_desc) as TextView).text))
                View.INVISIBLE
            else
                View.VISIBLE
        }
    }

    /**
     * Forwards scroll progress to the strategy; only BlurredHeaderStrategy reacts to it.
     */
    fun updateHeaderOffset(headerOffset: Float, scrollDirection: Boolean) {
        if (styleStrategy != null) {
            styleStrategy!!.setProgress(headerOffset, scrollDirection)
        }
    }

    /**
     * Tag 1 on app_bar guards the one-time wiring, so repeated binds do not re-add listeners,
     * status-bar padding or the background setup task. Each call still refreshes the detail
     * widgets and the strategy.
     */
    fun bindHeader(gameDetail: GameDetailNewInfo) {
        if (findViewById<View>(R.id.app_bar)!!.tag == null) {
            findViewById<View>(R.id.app_bar)!!.tag = 1
            findViewById<View>(R.id.back)!!.setOnClickListener(this)
            findViewById<View>(R.id.share)!!.setOnClickListener(this)
            // the comment icon and the discount notice: onClick's branches for them
            for (id in intArrayOf(R.id.img_comment, R.id.discount_container, R.id.limit_discount_container, R.id.recharge_discount_container)) findViewById<View>(id)!!.setOnClickListener(this)
            // each button's word beside its picture taps as the picture
            for ((word, button) in WORDS) findViewById<View>(word)!!.setOnClickListener { findViewById<View>(button)!!.performClick() }
            // Runs before applyStyleStrategy, so BlurredHeaderStrategy.init adds its 45 dp to a
            // top_divider that already includes the status-bar height.
            applyStatusBarStyle()
            launchTaskBackground(0, ChargeListenerSetupAction(this, null))
        }
        bindGameDetail(gameDetail)
        // A major game asks for the blurred style (1), and any other game for the plain style (0).
        // Only the first call's choice takes effect.
        applyStyleStrategy(gameDetail, if (gameDetail.gameBasicInfo.isMajorGame) 1 else 0)
    }

    /**
     * The same argument bundle is reused: it seeds a new adapter on the first call and is merged
     * into existing fragments after that. The only caller shown, PlainHeaderStrategy, passes 0 for
     * all three colors.
     */
    fun setupViewPager(
            gameDetail: GameDetailNewInfo, styleColor: Int, darkColor: Int, btnColor: Int) {
        val fragmentArgs = Bundle()
        fragmentArgs.putInt("extra_game_style_color", styleColor)
        fragmentArgs.putInt("extra_game_style_dark_color", darkColor)
        fragmentArgs.putInt("extra_game_style_btn_color", btnColor)
        fragmentArgs.putBoolean("extra_is_h5_game_type", gameDetail.gameBasicInfo.isH5Game)
        fragmentArgs.putInt("extra_game_id", gameDetail.gameBasicInfo.gameId)
        fragmentArgs.putInt("extra_game_comment_num", gameDetail.totalComment)
        fragmentArgs.putString("extra_game_name", gameDetail.gameBasicInfo.gameName)
        fragmentArgs.putSerializable("extra_game_info", gameDetail.gameBasicInfo)

        // init viewpager
        val viewPager = findViewById<View>(R.id.view_pager) as ViewPagerFixed
        // The first call builds four pages in a fixed order, and trackTabClick's indices 0 to 3
        // follow that same order.
        if (viewPager.adapter == null) {
            // create a pager info adapter
            val pagerInfoAdapter = PagerInfoAdapter(activity.supportFragmentManager)
            pagerInfoAdapter.setArgs(fragmentArgs)
            // Clearing before adding ensures the new adapter holds exactly these four pages.
            pagerInfoAdapter.clearPagerInfos()
            pagerInfoAdapter
                    .addPagerInfo(PagerInfo(GDetailFragmentV2::class.java.name, "详情"))
            pagerInfoAdapter
                    .addPagerInfo(PagerInfo(GWelfareFragment::class.java.name, "礼包"))
            pagerInfoAdapter
                    .addPagerInfo(PagerInfo(GInformationFragment::class.java.name, "资讯"))
            pagerInfoAdapter
                    .addPagerInfo(PagerInfo(GTradeFragment::class.java.name, "交易"))
            // add pager to viewpager
            (findViewById<View>(R.id.view_pager) as ViewPagerFixed).adapter = pagerInfoAdapter
            (findViewById<View>(R.id.tab_layout) as GameSlidingTabLayout)
                    .setViewPager(findViewById<View>(R.id.view_pager) as ViewPagerFixed)
            (findViewById<View>(R.id.view_pager) as ViewPagerFixed).currentItem = gameStatus
        } else {
            // On later calls only pages 0 and 1 get the new arguments, and only if their fragments
            // already exist and have arguments. Each one is then called with onActivityResult(0,
            // 0, null).
            val mPagerAdapter = viewPager.adapter as PagerInfoAdapter
            if (!CollectionUtil.isEmpty(mPagerAdapter.pagerInfos) && mPagerAdapter.pagerInfos.size > 1) {
                val pagerInfo0 = mPagerAdapter.pagerInfos[0]
                if (pagerInfo0.pagerFragment != null) {
                    val iFragment = pagerInfo0.pagerFragment!!
                    iFragment.arguments!!.putAll(fragmentArgs)
                    iFragment.onActivityResult(0, 0, null)
                }
                val pagerInfo1 = mPagerAdapter.pagerInfos[1]
                if (pagerInfo1.pagerFragment != null) {
                    val iFragment = pagerInfo1.pagerFragment!!
                    iFragment.arguments!!.putAll(fragmentArgs)
                    iFragment.onActivityResult(0, 0, null)
                }
            }
        }
    }

    /**
     * Mission type 1 opens the task screen as an activity; any other value opens it as a fragment.
     * The click is logged even when no detail data is bound.
     */
    fun openTaskPage() {
        if (gameDetailInfo != null) {
            if (gameDetailInfo!!.missionType == 1) {
                NavigationUtil.getInstance().toGameTaskDetailActivity(context, gameId, false)
            } else {
                NavigationUtil.getInstance().toGameTaskDetailFragment(activity, gameId, false)
            }
        }
        LogFacade.logEvent("Game_Detail_Page", "Game_Detail_Task_Button_Click")
    }

    /**
     * Page entry is tracked for every index, but the click event is logged only for 0 to 3; any
     * other index returns before logging.
     */
    fun trackTabClick(tabIndex: Int, name: String?) {
        PageTracker.trackEnter("enter_game_detail_tab", name)
        var eventId: String?
        when (tabIndex) {
        0 -> eventId = "Game_Detail_Detail_Tab_Click"
        1 -> eventId = "Game_Detail_Gift_Tab_Click"
        2 -> eventId = "Game_Detail_Information_Tab_Click"
        3 -> eventId = "Game_Detail_Trade_Tab_Click"
        else -> return
    }
        LogFacade.logEvent("Game_Detail_Page", eventId)
    }

    /**
     * Shows or hides (View.GONE) the cover image behind the header and its solid underlay.
     */
    fun updateBlurCover(visibility: Int) {
        // The safe calls make this a no-op for a missing view, unlike the !! lookups elsewhere in
        // the class.
        findViewById<View>(R.id.cover_advanced)?.visibility = visibility
        findViewById<View>(R.id.cover_advanced_solid)?.visibility = visibility
    }

    /**
     * The strategy is created and initialised only on the first call: 1 selects the blurred
     * header, and any other value the plain one. bindGameDetail then runs on every call.
     */
    fun applyStyleStrategy(gameDetail: GameDetailNewInfo, styleType: Int) {
        if (styleStrategy == null) {
            if (styleType == 1) {
                styleStrategy = BlurredHeaderStrategy()
                styleStrategy?.init()
            } else {
                styleStrategy = PlainHeaderStrategy()
                styleStrategy?.init()
            }
        }
        styleStrategy?.bindGameDetail(gameDetail)
    }

    /**
     * Draws the header transparent over a cover image. Scrolling fades the title in, fades the
     * detail block out, and blurs and shifts the cover.
     */
    inner class BlurredHeaderStrategy : GameDetailView {
        val host: GameStyleFl get() = this@GameStyleFl
        /**
         * The largest distance, 56 dp in pixels, that setProgress moves the cover.
         */
        private val headerDistance: Int

        init {
            headerDistance = UiUtils.dipToPx(activity, 56f)
        }

        /**
         * Binds white tags and the icon, then starts two image jobs for the major image URL: a
         * bitmap fetch with MajorImageCallback and a background CoverBitmapTask.
         */
        override fun bindGameDetail(gameDetailInfo: GameDetailNewInfo) {
            val gameInfo = gameDetailInfo.gameBasicInfo
            GameCardBinder.bindTagFlow(
                    activity, findViewById<TagFlowLayout>(R.id.label_list)!!, gameInfo.gameTag, ResourceUtil.getColor(R.color.white))
            val major = gameInfo.gameMajorInfo
            val imageLoader = ServiceLocator.get(ImageLoader::class.java)
            imageLoader.loadGameIcon(activity, gameInfo.iconUrl, findViewById<SimpleDraweeView>(R.id.game_icon)!!)
            ServiceLocator.get(ImageLoader::class.java).fetchBitmap(major.imgurl, MajorImageCallback(this, major, gameDetailInfo))
            launchTaskBackground(0, CoverBitmapTask(this, major.imgurl, null))
        }

        override fun showContent() {
            findViewById<View>(R.id.game_name)!!.alpha = 1f
        }

        /**
         * Runs once, when the strategy is created. It clears backgrounds, shows the cover layers
         * and switches icons and text to white versions for contrast over the image.
         */
        override fun init() {
            val colorWhite = ResourceUtil.getColor(R.color.white)
            val colorTransparent = ResourceUtil.getColor(R.color.transparent)
            findViewById<View>(R.id.game_detail_base_container)!!.setBackgroundColor(colorTransparent)
            findViewById<View>(R.id.quan_gradient)!!.visibility = View.GONE
            (findViewById<View>(R.id.quan_hint) as TextView).setTextColor(colorWhite)
            findViewById<View>(R.id.bottom_gray)!!.setBackgroundDrawable(null)
            findViewById<RoundAngleFrameLayout>(R.id.tab_layout_bg_container)!!.setBackgroundDrawable(null)
            findViewById<View>(R.id.tab_layout_bg)!!.setBackgroundDrawable(null)
            findViewById<View>(R.id.app_bar)!!.setBackgroundColor(colorTransparent)
            findViewById<View>(R.id.tab_divider)!!.setBackgroundColor(colorTransparent)

            findViewById<View>(R.id.cover_advanced)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.cover_advanced_solid)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.gradient_view)!!.visibility = View.VISIBLE
            (findViewById<View>(R.id.back) as ImageView).setImageResource(R.drawable.ic_return_white)
            (findViewById<View>(R.id.share) as ImageView).setImageResource(R.drawable.ic_share_white)
            // The toolbar is fully transparent over the blurred cover.
            findViewById<View>(R.id.tool_bar)!!.setBackgroundColor(Color.TRANSPARENT)

            // The toolbar title starts hidden; setProgress and showContent raise its alpha.
            findViewById<View>(R.id.game_name)!!.alpha = 0f
            (findViewById<View>(R.id.game_name_tv) as TextView).setTextColor(colorWhite)


            findViewById<View>(R.id.game_base_divider)!!.visibility = View.INVISIBLE
            val layoutParams = findViewById<View>(R.id.game_base_divider)!!.layoutParams
            // The base divider is collapsed to zero height here. updateCouponView can still make
            // it VISIBLE later, but at that height.
            layoutParams?.height = 0


            // Adds 45 dp on top of any status-bar height added earlier, making room for the cover
            // behind the toolbar.
            findViewById<View>(R.id.top_divider)!!.layoutParams.height += UiUtils.dipToPx(this@GameStyleFl.context, 45f)
            findViewById<Space>(R.id.announce_bg_space)!!.layoutParams.height = UiUtils.dipToPx(
                    this@GameStyleFl.context, 5f)

            (findViewById<View>(R.id.back) as ImageView).setImageResource(R.drawable.ic_return_white)
            (findViewById<View>(R.id.share) as ImageView).setImageResource(R.drawable.ic_share_white)

            (findViewById<View>(R.id.auth_ic_1) as ImageView).setImageResource(R.drawable.offical_white)
            (findViewById<View>(R.id.auth_tx_1) as TextView).setTextColor(colorWhite)
            (findViewById<View>(R.id.auth_ic_2) as ImageView).setImageResource(R.drawable.safe_white)
            (findViewById<View>(R.id.auth_tx_2) as TextView).setTextColor(colorWhite)
            (findViewById<View>(R.id.auth_ic_3) as ImageView).setImageResource(R.drawable.non_ad_white)
            (findViewById<View>(R.id.auth_tx_3) as TextView).setTextColor(colorWhite)
            (findViewById<View>(R.id.quan_arrow) as ImageView).setImageResource(R.drawable.arrow_right_white)

            (findViewById<View>(R.id.game_name) as TextView).setTextColor(colorWhite)
            // The toolbar captions from WORDS also turn white so they match the white icons.
            for ((word, _) in WORDS) (findViewById<View>(word) as TextView).setTextColor(colorWhite)

        }

        /**
         * Worked example: with progress 0.5 and a 150 px headerDistance, the cover moves -75 px
         * when scrollDirection is true and +75 px otherwise. Title and detail alpha are both 0.5,
         * and the blur level is 50. cover_advanced must be a BlurredView, or the cast throws.
         */
        override fun setProgress(alphaProgress: Float, scrollDirection: Boolean) {
            val y = if (scrollDirection) -alphaProgress * headerDistance else alphaProgress * headerDistance
            findViewById<View>(R.id.game_name)!!.alpha = alphaProgress
            findViewById<View>(R.id.game_detail_base_container)!!.alpha = 1 - alphaProgress
            val progress = (alphaProgress * 100).toInt()
            (findViewById<View>(R.id.cover_advanced) as BlurredView).setBlurredLevel(progress)
            findViewById<View>(R.id.cover_advanced)!!.translationY = y
        }

        /**
         * Hides the title and gives the toolbar a fully transparent white background.
         */
        override fun showEmpty() {
            findViewById<View>(R.id.game_name)!!.alpha = 0f
            findViewById<View>(R.id.tool_bar)!!.setBackgroundColor(Color.argb(0, 255, 255, 255))
        }
    }

    /**
     * Keeps a white app bar with no scroll effects; its progress and show methods are empty.
     */
    inner class PlainHeaderStrategy : GameDetailView {
        val host: GameStyleFl get() = this@GameStyleFl

        /**
         * Binds gray tags, the icon and the pager, passes welfare, message and trade totals to tab
         * positions 1 to 3, and then starts BlurCoverAction with a first argument of 20 instead of
         * the 0 used elsewhere.
         */
        override fun bindGameDetail(gameDetailInfo: GameDetailNewInfo) {
            val gameInfo = gameDetailInfo.gameBasicInfo
            GameCardBinder.bindTagFlow(activity, findViewById<TagFlowLayout>(R.id.label_list)!!,
                    gameInfo.gameTag, ResourceUtil.getColor(R.color.gray_999999))
            val imageLoader = ServiceLocator.get(ImageLoader::class.java)
            imageLoader.loadGameIcon(activity, gameInfo.iconUrl, findViewById<SimpleDraweeView>(R.id.game_icon)!!)
            setupViewPager(gameDetailInfo, 0, 0, 0)
            (findViewById<View>(R.id.tab_layout) as GameSlidingTabLayout).a(1, gameDetailInfo.totalWelfare, 0)
            (findViewById<View>(R.id.tab_layout) as GameSlidingTabLayout).a(2, gameDetailInfo.totalMsg, 0)
            (findViewById<View>(R.id.tab_layout) as GameSlidingTabLayout).a(3, gameDetailInfo.totalTrade, 0)
            launchTaskBackground(20, BlurCoverAction(this, null))
        }

        /**
         * Paints the app bar white; on Lollipop and later, zero elevation removes its shadow.
         */
        override fun init() {
            findViewById<AppBarLayout>(R.id.app_bar)!!.setBackgroundColor(ResourceUtil.getColor(R.color.white))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                findViewById<AppBarLayout>(R.id.app_bar)!!.elevation = 0f
            }
        }

        override fun showEmpty() {}

        override fun setProgress(alphaProgress: Float, scrollDirection: Boolean) {}

        override fun showContent() {}
    }

    /**
     * A view of this header by id (the cached lookup the listeners use).
     */
    fun findViewCached(id: Int): View? = findViewById(id)

    companion object {
        /** The top bar's words and the buttons they name. */
        private val WORDS = listOf(R.id.back_word to R.id.back, R.id.task_word to R.id.img_task,
                R.id.comment_word to R.id.img_comment, R.id.share_word to R.id.share)

        @JvmStatic
        fun getStyleStrategy(fl: GameStyleFl): GameDetailView? = fl.styleStrategy

        @JvmStatic
        fun callUpdateHeaderOffset(fl: GameStyleFl, headerOffset: Float, scrollDirection: Boolean) =
                fl.updateHeaderOffset(headerOffset, scrollDirection)

        @JvmStatic
        fun callTrackTab(fl: GameStyleFl, tabIndex: Int, name: String?) = fl.trackTabClick(tabIndex, name)

        // The only writer of majorType, which the comment-button branch of onClick checks.
        @JvmStatic
        fun setMajorType(fl: GameStyleFl, majorType: Int) {
            fl.majorType = majorType
        }

        @JvmStatic
        fun getGameDetailInfo(fl: GameStyleFl): GameDetailNewInfo? = fl.gameDetailInfo

        @JvmStatic
        fun getActivity(fl: GameStyleFl): FragmentActivity = fl.activity

        @JvmStatic
        fun getGameId(fl: GameStyleFl): Int = fl.gameId

        @JvmStatic
        fun getGameName(fl: GameStyleFl): String? = fl.gameName

        @JvmStatic
        fun callShowTintTip(fl: GameStyleFl, view: View, tipText: String) = fl.showTintTip(view, tipText)
    }
}
