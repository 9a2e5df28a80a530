/*
 * Shows one gift package's details and lets the user receive it or copy its redeem code.
 * handleIntent reads the game, account and orientation extras. onCreate applies the orientation,
 * binds the views and registers an event handler. Once the layout has drawn, requestData asks
 * DownloadManager2 for the package whose id came in the intent. updateView fills the views and
 * chooses the button's mode: copy code, receive, or an inert limit hint. Each onResume runs
 * handlerSDKGet through BusinessAspect, and handlerSDKGet_aroundBody0 holds the account check that
 * either re-requests the package or offers to switch accounts.
 */
package com.fenrelor.syb.client.game.giftPackage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.dialog.SDKGetGiftDialog;

import unnamed.BusinessAspect;
import org.aspectj.lang.JoinPoint;
import unnamed.NotchHelper;
import unnamed.ResourceUtil;
import unnamed.StringUtils2;
import org.aspectj.runtime.reflect.Factory;
import unnamed.TimeUtil;
import unnamed.GiftPkgCopyClickListener;
import unnamed.GiftPkgFollowListener;
import unnamed.GiftPkgBackListener;
import unnamed.GiftPkgInfoCallback;
import unnamed.GiftPkgCopyClickListener;
import unnamed.DialogBuilder3;
import unnamed.GiftPackageReceiveListener;
import unnamed.GiftPkgRequestCallback;
import unnamed.AccountApi;
import unnamed.LogoutConfirmListener3;
import unnamed.LaunchAppClickListener;
import unnamed.GiftPkgDismissListener;
import unnamed.GiftPkgSdkGetCall;
import unnamed.GameCardBinder;
import unnamed.DownloadManager2;
import unnamed.ServiceLocator;

public class GiftPkgDetailActivity extends BaseActivity {
    /**
     * Built once in the static initializer and passed to Factory.makeJP on every handlerSDKGet
     * call, so it must exist before any instance runs.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;
    public String gameBundleId;
    /**
     * Stays null until updateView stores a fetched package, and handlerSDKGet_aroundBody0 does
     * nothing while it is null.
     */
    public GiftPkgInfo packageInfo;

    public TextView packageNameView;
    public TextView packageNumView;
    public TextView packageDetailView;
    public TextView packageUsageView;
    public TextView usageHintView;
    public TextView availableRangeView;
    public TextView expireTimeView;
    public TextView getPkgButton;
    public TextView receiveConditionView;
    public TextView codeView;

    /**
     * Read from the "package_id" extra in onCreate, defaulting to 0; handlerSDKGet_aroundBody0
     * treats 0 as no package and skips its work.
     */
    public int packageId;
    public boolean isH5GameType;//游戏类型：h5游戏
    public boolean isBookingGameType;//游戏类型：预约游戏
    public boolean isBookedGame;//是否预约游戏
    public int activityOrientation;//activity横竖屏

    public String userId;
    public String userName;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("GiftPkgDetailActivity.java", GiftPkgDetailActivity.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handlerSDKGet", "com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity", "", "", "", "void"), 340);
    }

    @Override
    public void finish() {
        // The enter animation id 0 means no animation for the screen being revealed, while this
        // one slides out with the exit animation.
        super.finish();
        overridePendingTransition(0, R.anim.activity_slide_exit_left);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        this.gameBundleId = intent.getStringExtra("extra_game_bundle_id");
        this.isH5GameType = intent.getBooleanExtra("extra_is_h5_game_type", false);
        this.isBookingGameType = intent.getBooleanExtra("extra_is_booking_game_type", false);
        this.isBookedGame = intent.getBooleanExtra("extra_is_booked_game", false);
        this.userId = intent.getStringExtra("user_id");
        this.userName = intent.getStringExtra("user_name");
        // Falls back to sensor portrait when the caller passes no orientation; only the exact
        // landscape constant turns on the landscape setup in onCreate.
        this.activityOrientation = intent.getIntExtra("extra_activity_orientation", ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The orientation is applied before the title and views are set up, using the value
        // handleIntent stored.
        setRequestedOrientation(this.activityOrientation);
        initTitle();
        // Landscape only: translucent window format, the fullscreen system UI flag, and
        // left padding equal to the notch width so content clears the cutout.
        if (this.activityOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            Pair pair = NotchHelper.getInstance().getNotchWidthHeight();
            if (pair != null) {
                this.contentContainer.setPadding((Integer) pair.second, 0, 0, 0);
            }
        }
        this.packageId = getIntent().getIntExtra("package_id", 0);
        this.packageNameView = (TextView) findViewById(R.id.gift_pkg_name);
        this.packageNumView = (TextView) findViewById(R.id.gift_pkg_num);
        this.packageDetailView = (TextView) findViewById(R.id.gift_pkg_detail);
        this.packageUsageView = (TextView) findViewById(R.id.gift_pkg_usage);
        this.usageHintView = (TextView) findViewById(R.id.usage_hint);
        this.availableRangeView = (TextView) findViewById(R.id.gift_pkg_available_range);
        this.expireTimeView = (TextView) findViewById(R.id.gift_expire_time);
        this.getPkgButton = (TextView) findViewById(R.id.get_gift_pkg);
        this.receiveConditionView = (TextView) findViewById(R.id.receive_condition);
        this.codeView = (TextView) findViewById(R.id.code);
        // Registered with this activity as the source, so the GiftPkgFollowListener is tied to
        // this screen.
        EventCenter.addHandlerWithSource(this, new GiftPkgFollowListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to the screen repeats the account
        // check once a package has loaded.
        handlerSDKGet();
    }

    @Override
    public void requestDataOnDrawed() {
        super.requestDataOnDrawed();
        // The package is fetched only after the layout is drawn, so the views found in onCreate
        // exist when the response comes back.
        requestData();
    }

    public final void handlerSDKGet() {
        try {
            // The activity and a join point from the static part are wrapped in a
            // GiftPkgSdkGetCall closure and handed to BusinessAspect's around advice.
            BusinessAspect.aspectOf().aroundMethodExecution(new GiftPkgSdkGetCall(new Object[]{this, Factory.makeJP(joinPointStaticPart, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The advice may throw any Throwable, and rethrow$ passes it on unchanged without a
            // checked-exception declaration here.
            throw rethrow$(throwable);
        }
    }

    private void initTitle() {
        // The share and back ids come from a different R class than this app's own layout ids.
        findViewById(com.fenrelor.ttwj.R.id.share).setVisibility(View.GONE);
        View spacerView = findViewById(R.id.spacer);
        GiftPkgBackListener backListener = new GiftPkgBackListener(this);
        findViewById(com.fenrelor.ttwj.R.id.back).setOnClickListener(backListener);
        // Not every layout variant has the spacer, so it gets the back listener only when present.
        if (spacerView != null) {
            spacerView.setOnClickListener(backListener);
        }
        ((TextView) findViewById(skin.support.R.id.title)).setText("礼包详情");
    }

    private void requestData() {
        // Sends the id as a string; if the extra was missing this sends "0".
        ServiceLocator.get(DownloadManager2.class).requestGiftPackageInfo(String.valueOf(this.packageId), new GiftPkgInfoCallback(this, this));
    }

    // Fetches the package when the game account matches the app account, otherwise asks the user to switch accounts
    public static final void handlerSDKGet_aroundBody0(GiftPkgDetailActivity giftPkgDetailActivity, JoinPoint joinPoint) {
        AuthInfo authInfo;
        // The checks run left to right and stop at the first failure, so getAuthInfo is called
        // only when a user id, a loaded package and a nonzero id are all present.
        if (!TextUtils.isEmpty(giftPkgDetailActivity.userId) && giftPkgDetailActivity.packageInfo != null && giftPkgDetailActivity.packageId != 0 && (authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo()) != null) {
            if (giftPkgDetailActivity.userId.equals(authInfo.getUserID())) {
                // Same request as requestData, but GiftPkgRequestCallback handles the result
                // instead of GiftPkgInfoCallback.
                ServiceLocator.get(DownloadManager2.class).requestGiftPackageInfo(String.valueOf(giftPkgDetailActivity.packageId), new GiftPkgRequestCallback(giftPkgDetailActivity, giftPkgDetailActivity));
                return;
            }
            // userName must be non-null here, since its length is used below to size the
            // highlight.
            String format = String.format("APP登录账号与游戏登录账号不一致,确认切换到游戏登录账号%s领取礼包吗？", giftPkgDetailActivity.userName);
            SpannableString spannableString = new SpannableString(format);
            // 29 is the position of the account name within the prompt
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.app_style_color)), 29, giftPkgDetailActivity.userName.length() + 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Cancel goes to LogoutConfirmListener3 and confirm to LaunchAppClickListener, both
            // bound to this activity.
            DialogBuilder3.createConfirmDialog(giftPkgDetailActivity, null, spannableString.toString(), new LogoutConfirmListener3(giftPkgDetailActivity), new LaunchAppClickListener(giftPkgDetailActivity)).show();
        }
    }

    public final void updateView(GiftPkgInfo giftPkgInfo) {
        this.packageInfo = giftPkgInfo;
        this.packageNameView.setText(giftPkgInfo.getPackageName());
        // Remain and total are passed separately so the binder can render the remaining count
        // against the total.
        GameCardBinder.bindPackageProgress(this.packageNumView, giftPkgInfo.getPackageRemain(), giftPkgInfo.getPackageTotal());
        this.packageDetailView.setText(giftPkgInfo.getPackageContent());
        // The hint and the range are shown or hidden together, so the hint never appears without a
        // range.
        if (!StringUtils2.isBlank(giftPkgInfo.getPackageRanges())) {
            this.usageHintView.setVisibility(View.VISIBLE);
            this.availableRangeView.setVisibility(View.VISIBLE);
            this.availableRangeView.setText(giftPkgInfo.getPackageRanges());
        } else {
            this.usageHintView.setVisibility(View.GONE);
            this.availableRangeView.setVisibility(View.GONE);
        }
        // expTime must be a decimal string of a long, or Long.parseLong throws
        // NumberFormatException and the rest of updateView is skipped.
        this.expireTimeView.setText(getString(R.string.game_detail_info_game_package_expire_time_v2, TimeUtil.formatDate(Long.parseLong(giftPkgInfo.getExpTime()))));
        if (giftPkgInfo.isChargePkg()) {
            this.receiveConditionView.setText("直接领取即可兑换");
            // Limited charge packages add a date window built from the start and end times, which
            // must also parse as longs.
            if (giftPkgInfo.isLimitChargePkg()) {
                this.receiveConditionView.setText(String.format("%s至%s期间充值累计%s元即可领取兑换", new Object[]{TimeUtil.formatDate(Long.parseLong(giftPkgInfo.getRecLimitStartTime())), TimeUtil.formatDate(Long.parseLong(giftPkgInfo.getRecLimitEndTime())), giftPkgInfo.getPackageAmountsByString()}));
            } else {
                this.receiveConditionView.setText(String.format("游戏充值累计%s元即可领取兑换", new Object[]{giftPkgInfo.getPackageAmountsByString()}));
            }
        } else {
            this.receiveConditionView.setText("直接领取即可兑换");
        }
        this.packageUsageView.setText(giftPkgInfo.getPackageMetho());
        this.getPkgButton.setVisibility(View.VISIBLE);
        // A received package shows its redeem code, and the button copies it; the early return
        // skips the receive-button setup below.
        if (giftPkgInfo.didReceived()) {
            findViewById(R.id.code_hint).setVisibility(View.VISIBLE);
            this.codeView.setVisibility(View.VISIBLE);
            this.codeView.setText(giftPkgInfo.getRedeemCode());
            this.getPkgButton.setText("复制礼包码");
            // The unit is pixels, matching getDimension, which returns pixels. Other units would
            // rescale the size.
            this.getPkgButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_t3));
            this.getPkgButton.setOnClickListener(new GiftPkgCopyClickListener(this, giftPkgInfo));
            return;
        }
        findViewById(R.id.code_hint).setVisibility(View.GONE);
        this.codeView.setVisibility(View.GONE);
        // Only packageType 1 with userReceiveStatus 0 gets the inert hint button. For example,
        // type 1 with status 2, or type 0 with status 0, both get the receive button.
        if (giftPkgInfo.getPackageType() != 1 || giftPkgInfo.getUserReceiveStatus() != 0) {
            this.getPkgButton.setSelected(false);
            this.getPkgButton.setText("领取礼包");
            this.getPkgButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_t7));
            this.getPkgButton.setOnClickListener(new GiftPackageReceiveListener(this));
            return;
        }
        // Selected state and a null listener make the button an inert label showing the required
        // amount.
        this.getPkgButton.setSelected(true);
        this.getPkgButton.setText(ResourceUtil.getString(R.string.pkg_limit_hint, giftPkgInfo.getPackageAmountsByString()));
        this.getPkgButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_t7));
        this.getPkgButton.setOnClickListener(null);
    }

    public final void showSdkGetDialog(GiftPkgInfo giftPkgInfo) {
        // The game id comes from the stored packageInfo, so updateView must have run first, while
        // the redeem code comes from the argument.
        SDKGetGiftDialog dialog = DialogBuilder3.createSdkGetGiftDialog(this.packageInfo.getGameId(), giftPkgInfo.getRedeemCode(), this.gameBundleId);
        dialog.setDismissListener(new GiftPkgDismissListener(this));
        dialog.show(getSupportFragmentManager(), null);
    }

    public final void updatePkgButton(GiftPkgInfo giftPkgInfo) {
        // Switches the button to copy mode after a receive, with the same text size as the
        // received branch of updateView, but it does not reveal the code view.
        this.getPkgButton.setText("复制礼包码");
        this.getPkgButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_t3));
        this.getPkgButton.setOnClickListener(new GiftPkgCopyClickListener(this, giftPkgInfo));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_pkg_detail_v2;
    }

    /**
     * T is erased at runtime, so the cast does nothing and any Throwable, checked or not, escapes;
     * the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
