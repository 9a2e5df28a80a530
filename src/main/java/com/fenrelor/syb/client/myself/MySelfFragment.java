/*
 * Builds the account page: it binds the view hierarchy, shows either a guest layout or the
 * signed-in user's name, avatar, credits and badges, and routes taps to navigation and analytics
 * calls. onCreateView inflates the layout, wires every row to one shared click listener and
 * registers an auth-event handler that onDestroy removes. Each onResume re-reads account, upgrade,
 * game-count and badge state, because any of them may change while the page is off screen. Several
 * badges persist their dismissed state through DiskCacheHelper, so a dismissal survives restarts
 * until a 24-hour window or a new server timestamp brings the badge back.
 */
package com.fenrelor.syb.client.myself;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.model.UserExtraInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.ObservableScrollView;

import java.io.File;

import unnamed.AccountApi;
import unnamed.AppService;
import unnamed.AuthEventListener;
import unnamed.CopyWechatListener;
import unnamed.CouponTimeStore;
import unnamed.CreditsAlarmHelper;
import unnamed.DebugServiceSwitchCallback;
import unnamed.UiUtils;
import unnamed.DialogHelper;
import unnamed.DiskCacheHelper;
import unnamed.DownloadManager2;
import unnamed.FailureResponse;
import unnamed.FileMd5Checker;
import unnamed.FileUtils2;
import unnamed.GameNumCallback;
import unnamed.LogFacade;
import unnamed.LogoutConfirmListener;
import unnamed.MySelfAnimationHandler;
import unnamed.MySelfClickListener;
import unnamed.MySelfInfoCallback;
import unnamed.MySelfScrollListener;
import unnamed.MySelfTouchListener;
import unnamed.MySelfUpgradeListener;
import unnamed.NetworkStatus;
import unnamed.PageStatHelper;
import unnamed.PageTracker;
import unnamed.PrizeApi;
import unnamed.ServiceLocator;
import unnamed.ServiceSwitchClickListener;
import unnamed.SkinManager;
import unnamed.StoragePathManager;
import unnamed.StringUtils2;
import unnamed.ToggleStateHolder;
import unnamed.UpgradeDialogListener;
import unnamed.UpgradeService;

public class MySelfFragment extends BaseFragment {
    public TextView userNameText;
    public SimpleDraweeView avatarIcon;
    public TextView appVersionText;
    public View redPointView;
    public TextView balanceText;
    public TextView creditsText;
    public TextView couponCountText;
    public TextView packageCountText;
    public View couponRedPoint;
    public ObservableScrollView scrollView;
    public View loggedInDetailView;
    public View unloginDetailView;
    public View detailInfoArrow;
    public View shareRedPoint;
    public View scoreRedPoint;
    public View humanServiceRedPoint;
    public TextView creditsAlarmView;
    public View creditsAlarmClose;
    public View checkUpgradeView;

    public PageStatHelper pageStatHelper;

    /**
     * The head-image fields below are public and mostly not read by this class's own methods; the
     * scroll, touch and animation helpers, which are constructed with this fragment, can reach
     * them.
     */
    public ImageView headImage;
    /**
     * Vertical touch position, touch flag, matrices and scale cap for stretching the head image on
     * an overscroll; maxScale 1.3 limits the image to 130% of its base size.
     */
    public float touchY = 0;
    public boolean isTouching = false;
    public Matrix baseMatrix = new Matrix();
    public Matrix scaleMatrix = new Matrix();
    public Matrix imageMatrix = new Matrix();
    public PointF touchPoint = new PointF();
    public boolean atTop = false;
    public boolean isHeadAnimating = false;
    public float maxScale = 1.3f;
    public int headPaddingDp = 8;
    public float screenWidth;
    public float headHeight;
    public boolean isLoading = false;
    public int requestCount = 0;

    public long lastClickTime = 0;

    /**
     * Finds and binds every view the refresh methods later write to, so it must run before
     * onResume touches any of these fields.
     */
    private void initView(View rootView) {
        // The test H5 entry and its divider line are always hidden, whatever the build type.
        rootView.findViewById(R.id.test_h5_access).setVisibility(View.GONE);
        rootView.findViewById(R.id.test_item_line).setVisibility(View.GONE);

        // The entrance is INVISIBLE rather than GONE when disabled, so it keeps its layout space,
        // and its listener is removed so the hidden view cannot receive taps.
        View catFishingEntranceImageView = rootView.findViewById(R.id.mg_cat_fishing);
        AppService appService = ServiceLocator.get(AppService.class);
        if (appService.isShowMgCatFishingEntrance()) {
            catFishingEntranceImageView.setVisibility(View.VISIBLE);
            catFishingEntranceImageView.setOnClickListener(clickListener);
        } else {
            catFishingEntranceImageView.setOnClickListener(null);
            catFishingEntranceImageView.setVisibility(View.INVISIBLE);
        }

        rootView.findViewById(R.id.compensation).setOnClickListener(clickListener);
        rootView.findViewById(R.id.feed_back_view).setOnClickListener(clickListener);
        rootView.findViewById(R.id.share_container).setOnClickListener(clickListener);

        rootView.findViewById(R.id.connect_customer_service).setOnClickListener(clickListener);
        rootView.findViewById(R.id.share_red_packet).setOnClickListener(clickListener);
        rootView.findViewById(R.id.item_score).setOnClickListener(clickListener);
        rootView.findViewById(R.id.wallet).setOnClickListener(clickListener);
        rootView.findViewById(R.id.account_appeal_view).setOnClickListener(clickListener);
        rootView.findViewById(R.id.account_setting_view).setOnClickListener(clickListener);
        rootView.findViewById(R.id.credits).setOnClickListener(clickListener);
        rootView.findViewById(R.id.gift_package_list).setOnClickListener(clickListener);
        checkUpgradeView = rootView.findViewById(com.fenrelor.ttwj.R.id.check_upgrade_view);
        checkUpgradeView.setOnClickListener(clickListener);//检查版本更新

        rootView.findViewById(R.id.item_game).setOnClickListener(clickListener);
        rootView.findViewById(R.id.coupon_list).setOnClickListener(clickListener);
        rootView.findViewById(R.id.login_btn).setOnClickListener(clickListener);
        rootView.findViewById(R.id.register_btn).setOnClickListener(clickListener);
        rootView.findViewById(R.id.user_icon_content).setOnClickListener(clickListener);
        rootView.findViewById(R.id.change_pwd_view).setOnClickListener(clickListener);
        rootView.findViewById(R.id.payment_password_view).setOnClickListener(clickListener);
        rootView.findViewById(R.id.change_phone_item).setOnClickListener(clickListener);

        userNameText = (TextView) rootView.findViewById(R.id.user_name_text_view);
        avatarIcon = (SimpleDraweeView) rootView.findViewById(R.id.user_avatar_icon_image_view);
        appVersionText = (TextView) rootView.findViewById(R.id.app_version_text);
        appVersionText.setOnClickListener(clickListener);
        redPointView = rootView.findViewById(R.id.red_point_view);

        balanceText = (TextView) rootView.findViewById(R.id.balance_text);
        creditsText = (TextView) rootView.findViewById(R.id.credits_text);
        couponCountText = (TextView) rootView.findViewById(R.id.coupon_count_text);
        packageCountText = (TextView) rootView.findViewById(R.id.package_count_text);
        couponRedPoint = rootView.findViewById(R.id.coupon_red_point);
        scrollView = (ObservableScrollView) rootView.findViewById(R.id.root_scroll_view);

        loggedInDetailView = rootView.findViewById(R.id.user_logined_detail_view);
        unloginDetailView = rootView.findViewById(R.id.user_unlogin_detail_view);
        detailInfoArrow = rootView.findViewById(R.id.user_detail_info_arrow);
        shareRedPoint = rootView.findViewById(R.id.share_red_point);
        scoreRedPoint = rootView.findViewById(R.id.score_point);
        humanServiceRedPoint = rootView.findViewById(R.id.humen_service_red_point);

        creditsAlarmView = (TextView) rootView.findViewById(R.id.credits_alarm_view);
        creditsAlarmClose = rootView.findViewById(R.id.credits_alarm_close);

        // Each dismissed badge has a cancel timestamp; once 24 hours have passed its flag is reset
        // to 0 so it reappears. Example: dismissed 30 hours ago gives 108,000,000 ms / 3,600,000 =
        // 30, which is at least 24, so the flag becomes 0 and the dot turns VISIBLE.
        long currentTimeMillis = System.currentTimeMillis();
        if (DiskCacheHelper.getByClass("key_score_red_point_cancle_time", String.class) != null) {
            long l = currentTimeMillis - Long.parseLong(DiskCacheHelper.getByClass("key_score_red_point_cancle_time", String.class));
            if (l/3600000>=24){
                DiskCacheHelper.put("key_myself_score_red_point",0);
            }
        }
        // A flag of 1 hides the dot and any other stored value shows it; with no stored flag the
        // layout's own visibility is left as it is.
        if (DiskCacheHelper.getByClass("key_myself_score_red_point", Integer.class) != null) {
            scoreRedPoint.setVisibility(DiskCacheHelper.getByClass("key_myself_score_red_point", Integer.class)==1?View.GONE:View.VISIBLE);
        }
        if (DiskCacheHelper.getByClass("key_share_red_point_cancle_time", String.class) != null) {
            long l = currentTimeMillis - Long.parseLong(DiskCacheHelper.getByClass("key_share_red_point_cancle_time", String.class));
            if (l/3600000>=24){
                DiskCacheHelper.put("key_myself_share_red_point",0);
            }
        }
        if (DiskCacheHelper.getByClass("key_myself_share_red_point", Integer.class) != null) {
            shareRedPoint.setVisibility(DiskCacheHelper.getByClass("key_myself_share_red_point", Integer.class)==1?View.GONE:View.VISIBLE);
        }
        // The server-switch row is shown only in debuggable builds, labelled with the server
        // currently in use, and tapping it leads to changeCurrentService.
        View serviceTypeView = rootView.findViewById(R.id.service_type);
        serviceTypeView.setVisibility(View.INVISIBLE);
        if (StoragePathManager.isDebuggable(getContext())) {
            serviceTypeView.setVisibility(View.VISIBLE);
            TextView currentService = (TextView) rootView.findViewById(R.id.current_service);
            NetworkStatus networkStatus = ServiceLocator.get(NetworkStatus.class);
            if (networkStatus.isDebugService()) {
                currentService.setText("测试服务器");
            } else {
                currentService.setText("正式服务器");
            }

            serviceTypeView.setOnClickListener(new ServiceSwitchClickListener(this));
        }
        // initHead reads scrollView for its initial atTop check, so the scroll view must already
        // be bound at this point.
        initHead(rootView);
        // Content is allowed to scroll under the bottom padding: 48 dp normally, or 26 + 48 = 74
        // dp when a skin is active.
        scrollView.setClipToPadding(false);
        if (ServiceLocator.get(SkinManager.class).getCurrentSkin() != null) {
            scrollView.setPadding(0, 0, 0, UiUtils.dipToPx(getContext(), 26 + 48));
        } else {
            scrollView.setPadding(0, 0, 0, UiUtils.dipToPx(getContext(), 48));
        }
    }

    /**
     * Scales the header bitmap to the screen width and fixes the header size. Example: a 1080 px
     * screen and a 540 px bitmap give a rate of 2.0; at density 3 the height is 26 * 3 * 8 = 624
     * px.
     */
    private void initHead(View rootView) {
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_introduce_1);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        headImage = (ImageView) rootView.findViewById(R.id.imageView);
        float rate = displayMetrics.widthPixels / (float) mBitmap.getWidth();
        baseMatrix.setScale(rate, rate, 0, 0);
        Log.d("test", "matrix: " + baseMatrix);
        // imageMatrix starts as a copy of baseMatrix, the unstretched reference state the zoom
        // helpers work from.
        imageMatrix.set(baseMatrix);
        headHeight = 26 * getContext().getResources().getDisplayMetrics().density * 8;
        screenWidth = displayMetrics.widthPixels;
        RelativeLayout.LayoutParams headLayoutParams = (RelativeLayout.LayoutParams) headImage.getLayoutParams();
        headLayoutParams.width = (int) screenWidth;
        headLayoutParams.height = (int) (headHeight);

        headImage.setLayoutParams(headLayoutParams);
        // Records whether the page starts scrolled to the top, then hands scroll and touch events
        // to helpers that work on the head-image state.
        atTop = scrollView.getScrollY() <= 0;
        scrollView.setOnScrollListener(new MySelfScrollListener(this));
        scrollView.setOnTouchListener(new MySelfTouchListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The stat helper is created before inflation so that onResume, onPause and
        // onHiddenChanged can forward page visibility to it.
        pageStatHelper = new PageStatHelper(this, myTag);
        View rootView = inflater.inflate(R.layout.fragment_myself_main_page, container, false);

        initView(rootView);
        initEvent();

        return rootView;
    }

    /**
     * Auth events are registered with this fragment as the source key; onDestroy removes them by
     * the same key.
     */
    private void initEvent() {
        EventCenter.addHandlerWithSource(this, new AuthEventListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.removeSource(this);
    }

    /**
     * Request 503 carries the credits count as a string; a value of -1 is shown as "-". A
     * non-numeric string makes Integer.valueOf throw NumberFormatException, which this method does
     * not catch.
     */
    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder holder, int requestId) {
        super.onRequestSuccessOnUI(holder, requestId);
        switch (requestId) {
            case 503:
                int creditsCount = Integer.valueOf((String) holder.getData());
                creditsText.setText(creditsCount == -1 ? "-" : "" + creditsCount);
                break;
            case 810:
                int packageCount = Integer.valueOf((String) holder.getData());
                break;
            default:
                break;
        }
    }

    /**
     * On a failed 503 request the credits field shows "-", the same placeholder used for a count
     * of -1.
     */
    @Override
    public void onRequestFailureOnUI(FailureResponse failureResponse, int requestId) {
        super.onRequestFailureOnUI(failureResponse, requestId);
        switch (requestId) {
            case 503:
                creditsText.setText("-");
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes account, upgrade badge, game count and service badge on every resume, so changes
     * made on other screens appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageStatHelper.onResume();
        updateUserInfo();
        updateCheckUpgradeState();
        updateMyGameNum();
        updateUdeskMes();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageStatHelper.onPause();
    }

    /**
     * A fragment switched by hide/show gets no onPause or onResume, so visibility is forwarded to
     * the stat helper here as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        pageStatHelper.onVisibilityChanged(!hidden);
    }

    public static MySelfFragment newInstance() {
        return new MySelfFragment();
    }

    public final void onClickMyGame() {
        NavigationUtil.getInstance().toGameHistory(getActivity());
        LogFacade.logEvent("Home_Page", "Home_My_Game_Click");
    }

    public final void onClickMyPackages() {
        NavigationUtil.getInstance().toMyPackage(getActivity());
    }

    public final void onClickMyCoupon() {
        NavigationUtil.getInstance().toCouponList(getActivity());
        LogFacade.logEvent("Home_Page", "Home_Coupon_Click");
    }

    public final void onClickMyScore() {
        NavigationUtil.getInstance().toMyCredits(getContext(), 0);
        PageTracker.track("event_enter_my_credits");
        LogFacade.logEvent("Home_Page", "Home_My_Integration_Click");
    }

    public final void onClickMyWallet() {
        NavigationUtil.getInstance().toWallet(getContext());
        LogFacade.logEvent("Home_Page", "Home_My_Wallet_Click");
    }

    private void onClickCGTime() {
        NavigationUtil.getInstance().toAccountCGTime(getActivity());
        LogFacade.logEvent("Home_Page", "Home_Page_My_Time_Button_Click");
    }

    public final View.OnClickListener clickListener = new MySelfClickListener(this);

    public final void onClickCompensation() {
        NavigationUtil.getInstance().toCompensationActivity(getActivity());
        PageTracker.track("event_compensation_enter");
        LogFacade.logEvent("Home_Page", "Home_Outage_Compensation_Click");
    }

    /**
     * The entrance flag is checked again at tap time, and the game opens only when its info is not
     * null; the click event is logged in every case.
     */
    public final void onClickCatFishing() {
        AppService appService = ServiceLocator.get(AppService.class);
        if (appService.isShowMgCatFishingEntrance()) {
            GameInfo gameInfo = appService.getMgCatFishingGameInfo();
            if (gameInfo != null) {
                ServiceLocator.get(AppService.class).openGame(getActivity(), gameInfo.getGameId(),
                        gameInfo.getGameBundleId());
            }
        }
        LogFacade.logEvent("Home_Page", "Home_Cat_Fishing_Click");
    }

    public IUpgradeEvent upgradeListener = new MySelfUpgradeListener(this);

    /**
     * The guest layout swaps in the unlogged detail view and hides the counters as INVISIBLE, so
     * the row keeps its height.
     */
    public final void resetGuestUI() {
        creditsAlarmView.setVisibility(View.GONE);
        creditsAlarmClose.setVisibility(View.GONE);
        userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_t7));
        userNameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        userNameText.setText("登录领福利，折扣享不停");
        loggedInDetailView.setVisibility(View.GONE);
        unloginDetailView.setVisibility(View.VISIBLE);
        detailInfoArrow.setVisibility(View.GONE);
        balanceText.setVisibility(View.INVISIBLE);
        couponCountText.setVisibility(View.INVISIBLE);
        packageCountText.setVisibility(View.INVISIBLE);
        creditsText.setVisibility(View.INVISIBLE);
        avatarIcon.getHierarchy().setPlaceholderImage(R.drawable.user_portrait_logout);
        // An empty URI clears any previous avatar, so the logged-out placeholder set just above is
        // shown.
        avatarIcon.setImageURI("");
    }

    //切换测试服务器与正式服务器：游客直接切换并重启，已登录用户先退出登录
    public final void changeCurrentService() {
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            UiUtils.showToast(getActivity(), "切换成功，请重新启动app");
            NetworkStatus networkStatus = ServiceLocator.get(NetworkStatus.class);
            networkStatus.setDebugServiceEnable(!networkStatus.isDebugService());
            // Killing the process makes the app start fresh on its next launch, with the toggled
            // server flag.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            // For a signed-in user, a loading indicator is shown and the account is logged out;
            // DebugServiceSwitchCallback receives the logout result along with this fragment and
            // its activity.
            UiUtils.showLoadingDefault(getActivity());
            ServiceLocator.get(AccountApi.class).logout(
                    new DebugServiceSwitchCallback(this,getActivity()));
        }

    }

    /**
     * The handler is built with this fragment, so the messages it handles can act on the
     * fragment's fields.
     */
    public Handler handler = new MySelfAnimationHandler(this);

    public final void onClickCustomerService() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setMessage("请联系企业微信客服，打开微信-右上角-添加企业微信 ：13800000000（示例客服） 或者 关注微信公众号【示例应用】反馈问题哦 (๑′ᴗ‵๑)");
        // The dialog cannot be cancelled by back or an outside tap, so it closes only through one
        // of its two buttons.
        alertDialog.setCancelable(false)
                .setNegativeButton("复制企业微信",new CopyWechatListener(this))
                .setPositiveButton("确定",new LogoutConfirmListener(this));
        alertDialog.create().show();
        LogFacade.logEvent("Home_Page", "Home_My_CustomerService_Click");
    }


    private void onClickUpgrade() {
        LogFacade.logEvent("Home_Page", "Home_Update_Click");
    }

    public final void onClickFeedback() {
        NavigationUtil.getInstance().toFeedBack(getContext());
        LogFacade.logEvent("Home_Page", "Home_Feedback_Click");
    }

    public final void onClickUserSetting() {
        NavigationUtil.getInstance().toUserDetailInfo(getContext());
        LogFacade.logEvent("Home_Page", "Home_Personal_Set_Click");
    }

    /**
     * Returns true only when the saved APK path exists and either no MD5 is given or the file
     * matches it. A null path or a missing file returns false, and a file that fails the MD5 check
     * is deleted before returning false.
     */
    public final boolean hadDownloadApk(UpgradeInfo updateInfor) {
        if (updateInfor.getLoaclSavePath() != null && FileUtils2.fileExists(updateInfor.getLoaclSavePath())) {
            File file = new File(updateInfor.getLoaclSavePath());
            if (StringUtils2.isEmpty(updateInfor.getAppmd5()) || FileMd5Checker.checkMd5(updateInfor.getAppmd5(), file)) {
                return true;
            } else {
                FileUtils2.deleteFile(updateInfor.getLoaclSavePath());
            }
        }
        return false;
    }

    /**
     * Refreshes the version text and badge first; with no pending upgrade info it shows a "latest
     * version" toast, otherwise it opens the upgrade dialog with that info.
     */
    private void handleUpgradeInfo() {
        UpgradeService upgradeService = ServiceLocator.get(UpgradeService.class);
        updateCheckUpgradeState();
        final UpgradeInfo updateInfor = upgradeService.getUpgradeInfo();
        if (updateInfor == null) {
            UiUtils.showToast(getContext(), "已经是最新版");
            return;
        }
        DialogHelper.showDialog(getActivity(), DialogHelper.DialogType.UPGRADE, new UpgradeDialogListener(MySelfFragment.this,updateInfor));
    }


    /**
     * The badge is visible only when upgrade info exists, is flagged for a red point and did not
     * come from cache; every other case hides it.
     */
    private void updateCheckUpgradeState() {
        UpgradeService upgradeService = ServiceLocator.get(UpgradeService.class);
        appVersionText.setText(getString(R.string.current_version_hint, upgradeService.getAppVersion()));
        UpgradeInfo updateInfor = upgradeService.getUpgradeInfo();
        if (updateInfor == null) {
            redPointView.setVisibility(View.INVISIBLE);

        } else if (updateInfor.getRedPoint() && !updateInfor.isFromCache()) {
            redPointView.setVisibility(View.VISIBLE);
        } else {
            redPointView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Guests are skipped; signed-in users get their downloaded-game list requested, and
     * GameNumCallback receives the result.
     */
    private void updateMyGameNum() {
        if (ServiceLocator.get(AccountApi.class).isGuest()) return;
        ServiceLocator.get(DownloadManager2.class).requestAllDownloadedGame(new GameNumCallback(this,MySelfFragment.this));
    }

    private void updateUdeskMes() {
        humanServiceRedPoint.setVisibility(View.GONE);
    }

    /**
     * Guests get the reset layout; signed-in users see the cached profile at once, and then a
     * fresh profile and credits balance are requested.
     */
    private void updateUserInfo() {
        Log.d("test", "updateUserInfo: ");
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            resetGuestUI();
        } else {
            userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_t7_1_1));
            loggedInDetailView.setVisibility(View.VISIBLE);
            unloginDetailView.setVisibility(View.GONE);
            detailInfoArrow.setVisibility(View.VISIBLE);

            AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
            userNameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // An empty nickname falls back to the account's user name.
            userNameText.setText(StringUtils2.isEmpty(authInfo.getNickName()) ?
                    authInfo.getUserName() : authInfo.getNickName());
            if (!StringUtils2.isBlank(authInfo.getImgURL())) {
                avatarIcon.setImageURI("file://"+authInfo.getImgURL());
            }
            ServiceLocator.get(AccountApi.class).updateUserInfo(new MySelfInfoCallback(MySelfFragment.this,this));
            ServiceLocator.get(PrizeApi.class).requestCreditsBalance();
        }
    }

    /**
     * A null info object leaves the alarm views untouched; otherwise the expiring-credits balance
     * and the data string go to the shared alarm helper, which updates both views.
     */
    public final void checkCreditsAlarmView(UserExtraInfo myInfor, String data) {
        if (myInfor == null) return;
        CreditsAlarmHelper.INSTANCE.updateCreditsAlarm(creditsAlarmView,creditsAlarmClose,myInfor.getExpireIntegralBalance(),data);
    }

    /**
     * Marks the share badge as seen and stores the time as a string; initView later parses that
     * string for the 24-hour reset.
     */
    public final void onClickShare() {
        long l = System.currentTimeMillis();
        DiskCacheHelper.put("key_myself_share_red_point",1);
        DiskCacheHelper.put("key_share_red_point_cancle_time",String.valueOf(l));
        shareRedPoint.setVisibility(View.GONE);

        NavigationUtil.getInstance().toInviteFriend(getContext());
        PageTracker.track("event_enter_invitation");
        LogFacade.logEvent("Home_Page", "Home_Invitation_Click");
    }

    /**
     * Same dismissal scheme as onClickShare, using the score badge's own pair of keys.
     */
    public final void onClickScoreCenter() {
        long l = System.currentTimeMillis();
        DiskCacheHelper.put("key_myself_score_red_point",1);
        DiskCacheHelper.put("key_score_red_point_cancle_time",String.valueOf(l));
        scoreRedPoint.setVisibility(View.GONE);

        NavigationUtil.getInstance().toScoreCenterActivity(getContext());
        PageTracker.track("event_score_enter_click");
        LogFacade.logEvent("Home_Page", "Home_Integration_Center_Click");
    }

    /**
     * Shows the coupon dot once for each new latest-coupon time, using two stored slots. A latest
     * time of 0 hides it; a value equal to either slot hides it; any other value shows it and
     * overwrites the slot holding the smaller time. Example: slots 100 and 200 with latest 300
     * show the dot and store 300 in slot one; the next call with 300 hides it.
     */
    public final void checkCouponDate(UserExtraInfo userExtraInfo) {
        if (userExtraInfo == null) return;
        try {
            long longTime = Long.parseLong(userExtraInfo.getLatestTime());
            long timeOne = CouponTimeStore.getCouponTimeOne();
            long timeTwo = CouponTimeStore.getCouponTimeTwo();
            if (longTime == 0L){
                couponRedPoint.setVisibility(View.GONE);
            }else if ((timeOne != 0L || timeTwo != 0L)&&
                    timeOne == longTime || timeTwo == longTime){
                couponRedPoint.setVisibility(View.GONE);
            }else {
                couponRedPoint.setVisibility(View.VISIBLE);
                if (timeOne<=timeTwo){
                    CouponTimeStore.saveCouponTimeOne(longTime);
                }else {
                    CouponTimeStore.saveCouponTimeTwo(longTime);
                }
            }
        }catch (NumberFormatException e){
            // A non-numeric latest time is only printed, so the dot keeps its previous visibility.
            e.printStackTrace();
        }
    }
}
