/*
 * Central navigation helper for the app's screens. Each toX method builds an Intent for one
 * screen, often a fragment hosted through NormalActivity.newIntent, and launches it through the
 * overridable startActivity, so a subclass such as PushNavigationUtil changes how those launches
 * happen. Screens that need a logged-in user are gated in one of two ways. One is
 * toLoginActivityFirst, which sends a guest to LoginActivity with the caller's method name and
 * arguments. The other builds an AspectJ join point from a static part set in ajc$preClinit and
 * hands a closure to BusinessAspect.checkLogin, while the matching static _aroundBody method holds
 * the code that opens the screen. Web addresses go through NavigationUriRouter before falling back
 * to RAWebViewActivity.
 */
package com.fenrelor.syb.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.act.ActListFragment;
import com.fenrelor.syb.client.act.ActivitiesFragment;
import com.fenrelor.syb.client.act.CouponActListFragment;
import com.fenrelor.syb.client.act.CouponDetailFragment;
import com.fenrelor.syb.client.act.TimeLimitListFragment;
import com.fenrelor.syb.client.act.TopUpPkgDetailFragment;
import com.fenrelor.syb.client.cate.CateMoreActivity;
import com.fenrelor.syb.client.cate.page.BTH5Activity;
import com.fenrelor.syb.client.cg.CGListFragment;
import com.fenrelor.syb.client.cg.control.CGDetailActivity;
import com.fenrelor.syb.client.comm.MorePageActivity;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import com.fenrelor.syb.client.credit.MyCreditsFragment;
import com.fenrelor.syb.client.credit.PrizeCreditsListFragment;
import com.fenrelor.syb.client.game.FocusMsgListActivity;
import com.fenrelor.syb.client.game.HomeGameListMoreActivity;
import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.client.game.NewGameListActivity;
import com.fenrelor.syb.client.game.RecommendGameListActivity;
import com.fenrelor.syb.client.game.SpecialTopicDetailFragment;
import com.fenrelor.syb.client.game.SpecialTopicListFragment;
import com.fenrelor.syb.client.game.VideoPlayActivity;
import com.fenrelor.syb.client.game.comment.CommentDetailActivity;
import com.fenrelor.syb.client.game.comment.CommentSubmitActivity;
import com.fenrelor.syb.client.game.detail.BGCouponListFragment;
import com.fenrelor.syb.client.game.detail.GCouponListFragment;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.client.gameservice.GameServiceFragment;
import com.fenrelor.syb.client.h5g.H5AccessTestFragment;
import com.fenrelor.syb.client.h5g.H5PkgActivity;
import com.fenrelor.syb.client.h5g.H5gActivity;
import com.fenrelor.syb.client.home.BlankActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.home.IntroActivity;
import com.fenrelor.syb.client.home.SplashActivity;
import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.fenrelor.syb.client.myself.AboutFragment;
import com.fenrelor.syb.client.myself.BindUserPhoneActivity;
import com.fenrelor.syb.client.myself.ChangePasswordActivity;
import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;
import com.fenrelor.syb.client.myself.ForgetPasswordActivity;
import com.fenrelor.syb.client.myself.InvitationActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.myself.MyPackageFragment;
import com.fenrelor.syb.client.myself.RegisterActivity;
import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;
import com.fenrelor.syb.client.myself.SetNickNameActivity;
import com.fenrelor.syb.client.myself.SetPaymentPasswordActivity;
import com.fenrelor.syb.client.myself.SettingActivity;
import com.fenrelor.syb.client.myself.UserDetailInfoActivity;
import com.fenrelor.syb.client.myself.WalletActivity;
import com.fenrelor.syb.client.myself.accountCancellation.ACCheckFragment;
import com.fenrelor.syb.client.myself.accountCancellation.ACConfirmFragment;
import com.fenrelor.syb.client.myself.accountCancellation.ACGameAccountFragment;
import com.fenrelor.syb.client.myself.accountCancellation.ACSuccessFragment;
import com.fenrelor.syb.client.myself.cloudgame.CGTimeActivity;
import com.fenrelor.syb.client.myself.cloudgame.CGTimeHistoryFragment;
import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.client.myself.compensation.CompensationPkgFragment;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import com.fenrelor.syb.client.myself.feedback.FeedBackActivity;
import com.fenrelor.syb.client.myself.feedback.FeedBackResponseFragment;
import com.fenrelor.syb.client.myself.mygame.DeleteGameListActivity;
import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;
import com.fenrelor.syb.client.rank.GameRankFragment;
import com.fenrelor.syb.client.scorecenter.CreditCenterActivity;
import com.fenrelor.syb.client.scorecenter.GameTaskActivity;
import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;
import com.fenrelor.syb.client.scorecenter.GameTaskPictureFragment;
import com.fenrelor.syb.client.scorecenter.GameTaskUploadFragment;
import com.fenrelor.syb.client.search.GameSearchActivity;
import com.fenrelor.syb.client.search.GameSearchMoreActivity;
import com.fenrelor.syb.client.search.GameSearchTopicListActivity;
import com.fenrelor.syb.client.search.GameTypeSearchActivity;
import com.fenrelor.syb.client.tcg.TCGListFragment;
import com.fenrelor.syb.client.tcg.TcgGameDetailActivity;
import com.fenrelor.syb.client.tcg.TcgQueueDetailActivity;
import com.fenrelor.syb.client.trade.MyGoodsFragment;
import com.fenrelor.syb.client.trade.MyPlayedGameListFragment;
import com.fenrelor.syb.client.trade.OrderConfirmActivity;
import com.fenrelor.syb.client.trade.OrderDetailFragment;
import com.fenrelor.syb.client.trade.ProductDetailActivity;
import com.fenrelor.syb.client.trade.RecycleRecordFragment;
import com.fenrelor.syb.client.trade.SearchInventoryFragment;
import com.fenrelor.syb.client.trade.SingleInventoryListFragment;
import com.fenrelor.syb.client.trade.TradeResultActivity;
import com.fenrelor.syb.client.trade.props.PropsAppealRecordFragment;
import com.fenrelor.syb.client.trade.props.PropsAppealSuccessFragment;
import com.fenrelor.syb.client.trade.props.PropsCancelSuccessFragment;
import com.fenrelor.syb.client.trade.props.PropsConfirmReceiptSuccessFragment;
import com.fenrelor.syb.client.trade.props.PropsDetailFragment;
import com.fenrelor.syb.client.trade.props.PropsListFragment;
import com.fenrelor.syb.client.trade.props.PropsOrderAppealFragment;
import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.client.trade.props.PropsOrderFragment;
import com.fenrelor.syb.client.trade.step.RecycleCompletedFragment;
import com.fenrelor.syb.client.trade.step.RecycleConfirmFragment;
import com.fenrelor.syb.client.trade.step.StepAccountBaseInfoFragment;
import com.fenrelor.syb.client.trade.step.StepCompletedFragment;
import com.fenrelor.syb.client.trade.step.StepSelectChildAccountFragment;
import com.fenrelor.syb.client.trade.step.TextEditFragment;
import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;
import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.client.web.activity.protocol.ProtocolWebActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameTaskChildAccountInfo;
import com.fenrelor.syb.model.ProductDetailInfo;
import com.fenrelor.syb.model.RecycleOrderInfo;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.model.TradeGameInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BusinessAspect;
import org.aspectj.lang.JoinPoint;
import unnamed.PageTracker;
import unnamed.StringUtils2;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import unnamed.NetworkStatus;
import unnamed.Logger2;
import unnamed.UiUtils;
import unnamed.VideoPlayCancelListener;
import unnamed.VideoPlayClickListener;
import unnamed.MyBoughtInventoriesNavigationCall;
import unnamed.RecycleRecordNavigationCall;
import unnamed.OrderDetailNavigationCall;
import unnamed.H5GameNavigationCall;
import unnamed.ToH5PkgTask;
import unnamed.DialogBuilder3;
import unnamed.GameYunNavigationClosure;
import unnamed.UdeskNavigationCall;
import unnamed.AccountApi;
import unnamed.PropsOrderNavigationCall;
import unnamed.PropsOrderDetailNavigationCall;
import unnamed.PropsOrderDetailTask;
import unnamed.TradeItem;
import unnamed.CloudGameListNavigationCall;
import unnamed.TcgQueueDetailNavigationCall;
import unnamed.AccountSettingAdvice;
import unnamed.AccountCGTimeNavigationCall;
import unnamed.GiftPkgDetailNavigationCall;
import unnamed.ServerUrls;
import unnamed.SoldInventoriesNavigationCall;
import unnamed.NavigationUriRouter;
import unnamed.ServiceLocator;

/**
 * Launches funnel through the instance methods startActivity and startActivityForResult, so
 * overriding them affects nearly every toX method; toProductDetailActivity, toTradeResult and
 * toWebViewWhenAgreeProtocolBefore call context.startActivity directly and are not affected.
 */
public class NavigationUtil {
    /**
     * These join point parts stay null until ajc$preClinit runs in the static initializer. Each is
     * handed to Factory.makeJP by the login-checked method that matches it.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Each index pairs with one method in ajc$preClinit, for example tjp_1 with toAccountSetting
     * and tjp_14 with toCloudGameList; the two toPropsOrderDetail overloads get tjp_12 and tjp_13,
     * told apart by their parameter type lists.
     */
    public static JoinPoint.StaticPart ajc$tjp_1 = null;
    public static JoinPoint.StaticPart ajc$tjp_10 = null;
    public static JoinPoint.StaticPart ajc$tjp_11 = null;
    public static JoinPoint.StaticPart ajc$tjp_12 = null;
    public static JoinPoint.StaticPart ajc$tjp_13 = null;
    public static JoinPoint.StaticPart ajc$tjp_14 = null;
    public static JoinPoint.StaticPart ajc$tjp_15 = null;
    public static JoinPoint.StaticPart ajc$tjp_2 = null;
    public static JoinPoint.StaticPart ajc$tjp_3 = null;
    public static JoinPoint.StaticPart ajc$tjp_4 = null;
    public static JoinPoint.StaticPart ajc$tjp_5 = null;
    public static JoinPoint.StaticPart ajc$tjp_6 = null;
    public static JoinPoint.StaticPart ajc$tjp_7 = null;
    public static JoinPoint.StaticPart ajc$tjp_8 = null;
    public static JoinPoint.StaticPart ajc$tjp_9 = null;
    /**
     * getInstance returns this field. It starts as a plain NavigationUtil built in the static
     * initializer, so the home-stacking launch of PushNavigationUtil is not used unless that
     * subclass is created separately; the field is public and not final, so other code can replace
     * it.
     */
    public static NavigationUtil sInstance;
    /**
     * Same text as the extra key toLogin writes. Because it is an instance field, reading it needs
     * an instance such as getInstance().
     */
    public final String BACK_TO_LAST_ACTIVITY = "backToLastActivity";
    /**
     * Set from getClass() in the constructor rather than a literal, so a PushNavigationUtil logs
     * under its own simple name.
     */
    public final String TAG;

    /**
     * Starts the target with the launcher home activity below it, so that leaving the target lands on home.
     */
    public static class PushNavigationUtil extends NavigationUtil {
        @Override
        public void startActivity(Context context, Intent intent) {
            Logger2.debug(TAG, "jordan startActivity");
            ArrayList arrayList = new ArrayList();
            Intent homeIntent = new Intent();
            Logger2.debug(TAG, "jordan casey topActivity == null");
            // The home component is built from the application's package name and HomeActivity,
            // independent of which component the given context belongs to.
            ComponentName name = new ComponentName(App.getInstance().getPackageName(), HomeActivity.class.getName());
            homeIntent.addCategory("android.intent.category.LAUNCHER");
            homeIntent.setAction("android.intent.action.MAIN");
            // Android requires NEW_TASK on the first intent of startActivities when
            // the context is not an Activity, so this also makes the method usable from a plain
            // Context.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            homeIntent.setComponent(name);
            // startActivities stacks the intents in array order, so HomeActivity ends up below and
            // the caller's intent on top; pressing back from the target then lands on home.
            arrayList.add(homeIntent);
            arrayList.add(intent);
            // toArray with a presized array fills and returns that array, giving the Intent[] type
            // startActivities requires.
            context.startActivities((Intent[]) arrayList.toArray(new Intent[arrayList.size()]));
        }
    }

    static {
        // Every ajc$tjp_ field is filled before the shared instance is created, so the join point
        // parts are set by the time class initialisation completes and any toX method can run.
        ajc$preClinit();
        sInstance = new NavigationUtil();
    }

    /**
     * Only TAG is set here; all other state is static or constant.
     */
    public NavigationUtil() {
        this.TAG = getClass().getSimpleName();
    }

    /**
     * Body behind toAccountCGTime. It takes the instance as a parameter and launches through that
     * instance's startActivity, so an overriding subclass still controls the launch.
     */
    public static final void toAccountCGTime_aroundBody4(NavigationUtil navigationUtil, Context context, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.setClass(context, CGTimeActivity.class);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Body behind toAccountSetting; opens SettingActivity with no extras.
     */
    public static final void toAccountSetting_aroundBody2(NavigationUtil navigationUtil, Context context, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Body behind toCloudGameList; opens CGListFragment inside NormalActivity.
     */
    public static final void toCloudGameList_aroundBody28(NavigationUtil navigationUtil, Context context, JoinPoint joinPoint) {
        navigationUtil.startActivity(context, NormalActivity.newIntent(context, CGListFragment.class));
    }

    /**
     * Body behind the nine-argument toGiftPkgDetail. It calls toLoginActivityFirst again with no
     * arguments; for a guest the stack search there finds this method as the caller, so
     * LoginActivity receives targetMethod "toGiftPkgDetail_aroundBody6", and this method returns
     * before building the intent.
     */
    public static final void toGiftPkgDetail_aroundBody6(NavigationUtil navigationUtil, Context context, Integer packageId, String gameBundleId, Boolean isH5Game, Integer screenOrientation, Boolean isBookingGame, Boolean isBookedGame, String userId, String userName, JoinPoint joinPoint) {
        if (!navigationUtil.toLoginActivityFirst(context)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, GiftPkgDetailActivity.class);
        intent.putExtra("package_id", packageId);
        intent.putExtra("extra_game_bundle_id", gameBundleId);
        intent.putExtra("extra_is_h5_game_type", isH5Game);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", userName);
        // -1 means no orientation: the extra is left out instead of stored, and both short
        // toGiftPkgDetail overloads pass -1. screenOrientation must not be null here, since
        // intValue() is called on it.
        if (screenOrientation.intValue() != -1) {
            intent.putExtra("extra_activity_orientation", screenOrientation);
        }
        intent.putExtra("extra_is_booking_game_type", isBookingGame);
        intent.putExtra("extra_is_booked_game", isBookedGame);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Body behind toH5Game. The keys here are "url", "gameId" and "bundleId", not the extra_ style
     * used by most screens, so H5gActivity must read these exact names.
     */
    public static final void toH5Game_aroundBody16(NavigationUtil navigationUtil, Context context, int gameId, String packageName, String url, String gameName, String iconUrl, JoinPoint joinPoint) {
        Intent intent = new Intent(context, H5gActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gameId", gameId);
        intent.putExtra("bundleId", packageName);
        intent.putExtra("extra_game_name", gameName);
        intent.putExtra("extra_game_icon_url", iconUrl);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Body behind toH5Pkg; unlike the gift package screen, the orientation is always stored,
     * whatever its value.
     */
    public static final void toH5Pkg_aroundBody18(NavigationUtil navigationUtil, Context context, int gameId, int screenOrientation, JoinPoint joinPoint) {
        Intent intent = new Intent(context, H5PkgActivity.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_activity_orientation", screenOrientation);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Body behind toMyBoughtInventories. When the account service has no auth info it returns
     * without opening anything; otherwise MyGoodsFragment opens on tab index 0.
     */
    public static final void toMyBoughtInventories_aroundBody10(NavigationUtil navigationUtil, Context context, JoinPoint joinPoint) {
        if (ServiceLocator.get(AccountApi.class).getAuthInfo() == null) {
            return;
        }
        Intent intent = NormalActivity.newIntent(context, MyGoodsFragment.class);
        intent.putExtra("auto_select_tab", 0);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Body behind toOrderDetail; the inventory id is stored as an int extra.
     */
    public static final void toOrderDetail_aroundBody14(NavigationUtil navigationUtil, Context context, int inventoryId, JoinPoint joinPoint) {
        Intent intent = NormalActivity.newIntent(context, OrderDetailFragment.class);
        intent.putExtra("extra_inventory_id", inventoryId);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Body behind the two-argument toPropsOrderDetail; only the order id is passed.
     */
    public static final void toPropsOrderDetail_aroundBody24(NavigationUtil navigationUtil, Context context, String orderId, JoinPoint joinPoint) {
        Intent intent = NormalActivity.newIntent(context, PropsOrderDetailFragment.class);
        intent.putExtra("extra_order_id", orderId);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Body behind the four-argument toPropsOrderDetail: the same screen as the two-argument form
     * plus the merchant hint flag and merchant id.
     */
    public static final void toPropsOrderDetail_aroundBody26(NavigationUtil navigationUtil, Context context, String orderId, boolean needOpenMerchantHint, String merchantId, JoinPoint joinPoint) {
        Intent intent = NormalActivity.newIntent(context, PropsOrderDetailFragment.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_open_merchant_hint", needOpenMerchantHint);
        intent.putExtra("merchant_id", merchantId);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Body behind toPropsOrder. propsId is stored as a long and price as a float, so the reading
     * fragment has to use the matching typed getters, such as getLongExtra and getFloatExtra, to
     * get them back.
     */
    public static final void toPropsOrder_aroundBody22(NavigationUtil navigationUtil, Context context, long propsId, String merchantId, String merchantQQ, String title, String url, String merchant, int deliveryDay, float price, JoinPoint joinPoint) {
        Intent intent = NormalActivity.newIntent(context, PropsOrderFragment.class);
        intent.putExtra("props_id", propsId);
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("merchant_qq", merchantQQ);
        intent.putExtra("extra_title", title);
        intent.putExtra("url", url);
        intent.putExtra("merchant", merchant);
        intent.putExtra("delivery_day", deliveryDay);
        intent.putExtra("price", price);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Body behind toRecycleRecordFragment; RecycleRecordFragment inside NormalActivity, no extras.
     */
    public static final void toRecycleRecordFragment_aroundBody12(NavigationUtil navigationUtil, Context context, JoinPoint joinPoint) {
        navigationUtil.startActivity(context, NormalActivity.newIntent(context, RecycleRecordFragment.class));
    }

    /**
     * Body behind the four-argument toSoldInventories; it returns without opening anything when
     * there is no auth info.
     */
    public static final void toSoldInventories_aroundBody8(NavigationUtil navigationUtil, Context context, int autoSelectTab, int userId, boolean isOthers, JoinPoint joinPoint) {
        if (ServiceLocator.get(AccountApi.class).getAuthInfo() == null) {
            return;
        }
        // the own user is passed on as 0
        int targetUserId = ServiceLocator.get(AccountApi.class).getAuthInfo().getUserID().equals(String.valueOf(userId)) ? 0 : userId;
        // Example: with a logged-in user id "57", userId 57 is sent as extra_user_id 0 and userId
        // 60 stays 60; userId 0, which the Integer overload passes, ends up 0 in either branch.
        Intent intent = NormalActivity.newIntent(context, MyGoodsFragment.class);
        intent.putExtra("auto_select_tab", autoSelectTab);
        intent.putExtra("extra_user_id", targetUserId);
        intent.putExtra("extra_others", isOthers);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Body behind toTcgCloudGameQueueDetail; gameIcon goes under extra_game_icon_url and majorPic
     * under extra_game_major_url.
     */
    public static final void toTcgCloudGameQueueDetail_aroundBody30(NavigationUtil navigationUtil, Context context, int gameId, int curQueue, int totalQueue, String gameIcon, String majorPic, String gameBundleId, String gameName, JoinPoint joinPoint) {
        Intent intent = new Intent(context, TcgQueueDetailActivity.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_tcg_game_cur_queue", curQueue);
        intent.putExtra("extra_tcg_game_total_queue", totalQueue);
        intent.putExtra("extra_game_name", gameName);
        intent.putExtra("extra_game_icon_url", gameIcon);
        intent.putExtra("extra_game_major_url", majorPic);
        intent.putExtra("extra_game_bundle_id", gameBundleId);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Body behind toUdesk. Its only action is toLoginActivityFirst with no arguments; for a guest
     * that opens LoginActivity with targetMethod "toUdesk_aroundBody20".
     */
    public static final void toUdesk_aroundBody20(NavigationUtil navigationUtil, Context context, JoinPoint joinPoint) {
        if (!navigationUtil.toLoginActivityFirst(context)) {
        }
    }

    /**
     * Returns true when it has sent the user elsewhere and the caller should stop, and false when
     * a phone number is on record so the caller may go on. No auth info leads to the login screen
     * with backToLastActivity true; an empty phone leads to the bind-phone screen plus a toast
     * asking the user to bind a phone first.
     */
    public boolean checkBindPhoneAndGo(Context context) {
        AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
        if (authInfo == null) {
            toLogin(context, true);
            return true;
        } else if (!StringUtils2.isEmpty(authInfo.getPhone())) {
            return false;
        } else {
            toBindUserPhone(context);
            UiUtils.showToast(context, "请先绑定手机");
            return true;
        }
    }

    /**
     * Launch point used by most toX methods and by every _aroundBody method; PushNavigationUtil
     * overrides it to place HomeActivity underneath.
     */
    public void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Used where a result must come back (toNickNameActivity, toTextEditFragment,
     * toTradeVerifyCode); those methods take an Activity because only an Activity receives
     * onActivityResult.
     */
    public void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * AboutFragment hosted in NormalActivity; open to guests.
     */
    public void toAbout(Context context) {
        startActivity(context, NormalActivity.newIntent(context, AboutFragment.class));
    }

    /**
     * Opens the appeal page straight in RAWebViewActivity with webType 1, skipping
     * NavigationUriRouter and the webViewType query check that toWebView applies.
     */
    public void toAccountAppeal(Context context) {
        Intent intent = new Intent();
        intent.putExtra("url", ServerUrls.getAppealUrl());
        intent.putExtra("webType", 1);
        intent.setClass(context, RAWebViewActivity.class);
        startActivity(context, intent);
    }

    /**
     * toWhere is chosen by the caller here; the sibling overloads fix it to 1 (with a TradeItem)
     * or 3 (with game name and icon).
     */
    public void toAccountBaseInfoStep(Context context, int childUserId, Integer toWhere) {
        Intent intent = NormalActivity.newIntent(context, StepAccountBaseInfoFragment.class);
        intent.putExtra("extra_child_user_id", childUserId);
        intent.putExtra("toWhere", toWhere);
        startActivity(context, intent);
    }

    public void toAccountBaseInfoStep(Context context, TradeItem tradeItem, int childUserId) {
        Intent intent = NormalActivity.newIntent(context, StepAccountBaseInfoFragment.class);
        intent.putExtra("extra_inventory_model", tradeItem);
        intent.putExtra("extra_child_user_id", childUserId);
        intent.putExtra("toWhere", 1);
        startActivity(context, intent);
    }

    /**
     * Builds a join point for this call from ajc$tjp_2 and passes BusinessAspect.checkLogin a
     * closure whose array holds this, the context and the join point, the same order as the
     * parameters of toAccountCGTime_aroundBody4, which holds the code that opens CGTimeActivity.
     */
    public void toAccountCGTime(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, context);
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new AccountCGTimeNavigationCall(new Object[]{this, context, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Anything thrown, checked or not, is passed on unchanged through rethrow$, so the
            // method needs no throws clause; the same catch appears in each checked method except
            // toCloudGameList.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Start of account cancellation: ACCheckFragment, followed by the confirm, games and success
     * screens below.
     */
    public void toAccountCancellation(Context context) {
        startActivity(context, NormalActivity.newIntent(context, ACCheckFragment.class));
    }

    public void toAccountCancellationConfirm(Context context) {
        startActivity(context, NormalActivity.newIntent(context, ACConfirmFragment.class));
    }

    /**
     * The icon URLs travel as a String[] extra; a null array is stored as null.
     */
    public void toAccountCancellationGames(Context context, String[] strArr) {
        Intent intent = NormalActivity.newIntent(context, ACGameAccountFragment.class);
        intent.putExtra("extra_game_icon_urls", strArr);
        startActivity(context, intent);
    }

    public void toAccountCancellationSuccess(Context context) {
        startActivity(context, NormalActivity.newIntent(context, ACSuccessFragment.class));
    }

    public void toAccountRecycle(Context context) {
        // The extras select home tab index 3 and, within it, trade tab index 1. With CLEAR_TOP
        // plus SINGLE_TOP an existing HomeActivity receives them through onNewIntent, not
        // onCreate, so it must read them there.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_select_tab", 3);
        intent.putExtra("extra_trade_select_tab", 1);
        // An existing HomeActivity is brought forward and the screens above it are closed, instead
        // of a second home being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(context, intent);
    }

    /**
     * Same pattern as toAccountCGTime with ajc$tjp_1; the screen itself is opened by
     * toAccountSetting_aroundBody2.
     */
    public void toAccountSetting(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, context);
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new AccountSettingAdvice(new Object[]{this, context, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * overridePendingTransition is only called when the context is an Activity; other contexts
     * skip it and still launch. toGCouponList follows the same steps.
     */
    public void toBGCouponList(Context context, int gameId, String gameName) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        Intent intent = NormalActivity.newIntent(context, BGCouponListFragment.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_game_name", gameName);
        startActivity(context, intent);
    }

    /**
     * initTab becomes extra_select_tab, the same key toHome and toFocusMsgList use for their own
     * screens.
     */
    public void toBTAndH5Category(Context context, int initTab) {
        Intent intent = new Intent(context, BTH5Activity.class);
        intent.putExtra("extra_select_tab", initTab);
        startActivity(context, intent);
    }

    /**
     * For a guest, LoginActivity receives targetMethod "toBindUserPhone" and an empty params
     * array, and nothing else opens. checkBindPhoneAndGo only reaches this when auth info exists.
     */
    public void toBindUserPhone(Context context) {
        if (toLoginActivityFirst(context)) {
            Intent intent = new Intent();
            intent.setClass(context, BindUserPhoneActivity.class);
            startActivity(context, intent);
        }
    }

    public void toBlankActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BlankActivity.class);
        // NEW_TASK so that this can be called from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
    }

    public void toCGTimeHistory(Context context) {
        startActivity(context, NormalActivity.newIntent(context, CGTimeHistoryFragment.class));
    }

    /**
     * The label list travels as an array extra along with the parent label id and the title.
     */
    public void toCateMoreActivity(Context context, String labelName, CateLabelInfo[] cateLabelInfoArr, int parentLabelId) {
        Intent intent = new Intent(context, CateMoreActivity.class);
        intent.putExtra("extra_title", labelName);
        intent.putExtra("extra_label_id_list", cateLabelInfoArr);
        intent.putExtra("extra_label_id", parentLabelId);
        startActivity(context, intent);
    }

    /**
     * activityType 0 here and 1 in toChangePaymentPassword select between two modes of the same
     * ChangePasswordActivity.
     */
    public void toChangePassword(Context context) {
        if (toLoginActivityFirst(context)) {
            Intent intent = new Intent();
            intent.setClass(context, ChangePasswordActivity.class);
            intent.putExtra("activityType", 0);
            startActivity(context, intent);
        }
    }

    public void toChangePaymentPassword(Context context) {
        if (toLoginActivityFirst(context)) {
            Intent intent = new Intent();
            intent.setClass(context, ChangePasswordActivity.class);
            intent.putExtra("activityType", 1);
            startActivity(context, intent);
        }
    }

    public void toChangeUserPhone(Context context) {
        if (toLoginActivityFirst(context)) {
            Intent intent = new Intent();
            intent.setClass(context, ChangeUserPhoneActivity.class);
            startActivity(context, intent);
        }
    }

    /**
     * The order code goes under the key extra_could_game_order_id, spelled as it stands; the
     * reader must use that exact string.
     */
    public void toCloudGameDetailActivity(Context context, int gameId, String orderCode, String packageName) {
        Intent intent = new Intent(context, CGDetailActivity.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_could_game_order_id", orderCode);
        intent.putExtra("extra_game_bundle_id", packageName);
        startActivity(context, intent);
    }

    /**
     * Unlike the other checked methods this one has no try/catch and declares throws Throwable, so
     * every caller must catch or declare Throwable.
     */
    public void toCloudGameList(Context context) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this, context);
        BusinessAspect aspectOf = BusinessAspect.getInstance();
        aspectOf.checkLogin(new CloudGameListNavigationCall(new Object[]{this, context, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * setFlags replaces any earlier flags. With a GameInfo, CLEAR_TOP plus SINGLE_TOP reuses an
     * existing CommentDetailActivity, which then gets the extras through onNewIntent; without one,
     * only NEW_TASK is set, which also allows a non-Activity context.
     */
    public void toCommentDetailActivity(Context context, Integer gameId, long comment_id, GameInfo gameInfo) {
        Intent intent = new Intent();
        intent.putExtra("extra_comment_detail_gameId", gameId);
        intent.putExtra("extra_comment_detail_id", comment_id);
        if (gameInfo != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_game_info", gameInfo);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, CommentDetailActivity.class);
        startActivity(context, intent);
    }

    /**
     * gameName and gameId are passed to toLoginActivityFirst, so for a guest they travel in the
     * login intent under methodParams alongside targetMethod "toCommentSubmit".
     */
    public void toCommentSubmit(Context context, String gameName, Integer gameId) {
        if (toLoginActivityFirst(context, gameName, gameId)) {
            Intent intent = new Intent();
            intent.putExtra("extra_game_name", gameName);
            intent.putExtra("extra_game_id", gameId);
            intent.setClass(context, CommentSubmitActivity.class);
            startActivity(context, intent);
        }
    }

    /**
     * CompensationActivity, no extras and no login check here.
     */
    public void toCompensationActivity(Context context) {
        startActivity(context, new Intent(context, CompensationActivity.class));
    }

    public void toCompensationGameActivity(Context context, int gameId) {
        Intent intent = new Intent(context, CompensationGameActivity.class);
        intent.putExtra("extra_game_id", gameId);
        startActivity(context, intent);
    }

    /**
     * addFlags keeps whatever flags NormalActivity.newIntent already set and adds NEW_TASK, so
     * this works from a non-Activity context.
     */
    public void toCompensationPkg(Context context, String content) {
        Intent intent = NormalActivity.newIntent(context, CompensationPkgFragment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("content", content);
        startActivity(context, intent);
    }

    public void toCouponActList(Context context) {
        startActivity(context, NormalActivity.newIntent(context, CouponActListFragment.class));
    }

    /**
     * Coupon list for logged-in users only; a guest goes to login with targetMethod
     * "toCouponList".
     */
    public void toCouponList(Context context) {
        if (toLoginActivityFirst(context)) {
            Intent intent = new Intent();
            intent.setClass(context, CouponListActivity.class);
            startActivity(context, intent);
        }
    }

    /**
     * Delegates with a null cover, so extra_cover is stored as a null String.
     */
    public void toCreditsPrizeDetail(Context context, int creditPrizeId) {
        toCreditsPrizeDetail(context, creditPrizeId, null);
    }

    public void toCreditsPrizeList(Context context) {
        startActivity(context, NormalActivity.newIntent(context, PrizeCreditsListFragment.class));
    }

    /**
     * Login-gated; DeleteGameListActivity opens with no extras.
     */
    public void toDeleteGameList(Context context) {
        if (toLoginActivityFirst(context)) {
            startActivity(context, new Intent(context, DeleteGameListActivity.class));
        }
    }

    public void toDetailCoupon(Context context, int actId) {
        Intent intent = NormalActivity.newIntent(context, CouponDetailFragment.class);
        intent.putExtra("extra_act_id", actId);
        startActivity(context, intent);
    }

    public void toDetailTopUpPkg(Context context, int gameId, int rechargePackageId) {
        Intent intent = NormalActivity.newIntent(context, TopUpPkgDetailFragment.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_rechargepackage_id", rechargePackageId);
        startActivity(context, intent);
    }

    /**
     * Goes through toWebView, so NavigationUriRouter gets the FAQ address first.
     */
    public void toFAQ(Context context) {
        toWebView(context, ServerUrls.getTxyFaqUrl());
    }

    public void toFeedBack(Context context) {
        if (toLoginActivityFirst(context)) {
            Intent intent = new Intent();
            intent.setClass(context, FeedBackActivity.class);
            startActivity(context, intent);
        }
    }

    /**
     * NEW_TASK is added on top of newIntent's flags so the feedback response screen can be opened
     * from a non-Activity context.
     */
    public void toFeedResponseFragment(Context context) {
        Intent intent = NormalActivity.newIntent(context, FeedBackResponseFragment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    /**
     * Delegates with tab 0; the login check runs in the Integer overload, whose name
     * "toFocusMsgList" becomes the target method.
     */
    public void toFocusMsgList(Context context) {
        toFocusMsgList(context, 0);
    }

    /**
     * Not login-gated: the caller states through loggedIn, stored under "logined", whether a user
     * is signed in.
     */
    public void toForgetPassword(Context context, boolean loggedIn) {
        Intent intent = new Intent();
        intent.setClass(context, ForgetPasswordActivity.class);
        intent.putExtra("activityType", 0);
        intent.putExtra("logined", loggedIn);
        startActivity(context, intent);
    }

    /**
     * Same ForgetPasswordActivity with activityType 1, and unlike toForgetPassword it requires
     * login.
     */
    public void toForgetPaymentPassword(Context context) {
        if (toLoginActivityFirst(context)) {
            Intent intent = new Intent();
            intent.setClass(context, ForgetPasswordActivity.class);
            intent.putExtra("activityType", 1);
            startActivity(context, intent);
        }
    }

    public void toGCouponList(Context context, int gameId, String gameName) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        Intent intent = NormalActivity.newIntent(context, GCouponListFragment.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_game_name", gameName);
        startActivity(context, intent);
    }

    /**
     * Delegates with a null trigger button name; every toGameDetailInfo overload ends in
     * toOppoGameDetail with isH5Game false.
     */
    public void toGameDetailInfo(Context context, int gameId, GameInfo model, String eventName) {
        toGameDetailInfo(context, gameId, model, eventName, null);
    }

    public void toGameHistory(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyGameListActivity.class);
        startActivity(context, intent);
    }

    /**
     * The list is cast to Serializable, so the caller must pass a Serializable implementation such
     * as ArrayList; other List types fail with ClassCastException here.
     */
    public void toGameMoreList(Context context, String title, List<GameInfo> gameList) {
        Intent intent = new Intent();
        intent.putExtra("extra_game_title", title);
        intent.putExtra("extra_game_list", (Serializable) gameList);
        intent.setClass(context, HomeGameListMoreActivity.class);
        startActivity(context, intent);
    }

    /**
     * tab is stored under "autoselecttab", the same key toMyCredits uses.
     */
    public void toGameRank(Context context, int tab) {
        Intent intent = NormalActivity.newIntent(context, GameRankFragment.class);
        intent.putExtra("autoselecttab", tab);
        startActivity(context, intent);
    }

    public void toGameSearch(Context context) {
        // The keyword the home feed last stored (its search hint) is handed on; with none, an empty
        // keyword is still put, so the search screen always receives a non-null value.
        toGameSearch(context, java.util.Objects.toString(unnamed.DiskCacheHelper.getByClass("search_key_word", String.class), ""));
    }

    /**
     * Login-gated; GameTaskActivity with no extras.
     */
    public void toGameTaskActivity(Context context) {
        if (toLoginActivityFirst(context)) {
            Intent intent = new Intent();
            intent.setClass(context, GameTaskActivity.class);
            startActivity(context, intent);
        }
    }

    /**
     * Not login-gated, unlike toGameTaskDetailFragment, which shares the id extra name.
     */
    public void toGameTaskDetailActivity(Context context, int missionId, boolean isGameTask) {
        Intent intent = new Intent();
        intent.putExtra("extra_game_task_detail_id", missionId);
        intent.putExtra("extra_game_task_detail", isGameTask);
        intent.setClass(context, GameTaskDetailActivity.class);
        startActivity(context, intent);
    }

    /**
     * detailId and isMissionId are boxed so they can be handed to toLoginActivityFirst and carried
     * to the login screen.
     */
    public void toGameTaskDetailFragment(Context context, Integer detailId, Boolean isMissionId) {
        if (toLoginActivityFirst(context, detailId, isMissionId)) {
            Intent intent = NormalActivity.newIntent(context, GameTaskPictureFragment.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_game_task_detail_id", detailId);
            intent.putExtra("extra_game_task_is_missionid", isMissionId);
            startActivity(context, intent);
        }
    }

    /**
     * Same screen and tab as toNewGameActListMission: ActivitiesFragment on tab index 0.
     */
    public void toGameTaskList(Context context) {
        Intent intent = NormalActivity.newIntent(context, ActivitiesFragment.class);
        intent.putExtra("auto_select_tab", 0);
        startActivity(context, intent);
    }

    /**
     * The values go in a separate Bundle that putExtras merges into the intent. The child account
     * list is put as Serializable, so its elements must be serializable when the intent is
     * written. The key "misson" is spelled as it stands.
     */
    public void toGameTaskUploadFragment(Context context, ArrayList<GameTaskChildAccountInfo> childAccounts, String message, int missionId) {
        Intent intent = NormalActivity.newIntent(context, GameTaskUploadFragment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("extra_game_task_message", message);
        bundle.putInt("extra_game_task_misson_id", missionId);
        bundle.putSerializable("extra_game_task_child_list", childAccounts);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * gameLabel must not be null; its name and id are read directly.
     */
    public void toGameTypeSearch(Context context, GameLabel gameLabel) {
        Intent intent = new Intent();
        intent.setClass(context, GameTypeSearchActivity.class);
        intent.putExtra("game_type", gameLabel.getLabelName());
        intent.putExtra("game_type_id", gameLabel.getGamelabelId());
        startActivity(context, intent);
    }

    /**
     * With four arguments the join point takes an Object[]; the closure array repeats them after
     * this and ends with the join point, matching toGameYunActivity_aroundBody0.
     */
    public void toGameYunActivity(Context context, String gameYunId, String gameid, String keyBoardJson) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{context, gameYunId, gameid, keyBoardJson});
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new GameYunNavigationClosure(new Object[]{this, context, gameYunId, gameid, keyBoardJson, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Defaults: orientation -1 (left out), not a booking game, not booked, empty user id and name;
     * it then goes through the nine-argument checked overload.
     */
    public void toGiftPkgDetail(Context context, int packageId, String gameBundleId, boolean isH5Game) {
        toGiftPkgDetail(context, Integer.valueOf(packageId), gameBundleId, Boolean.valueOf(isH5Game), -1, false, false, "", "");
    }

    public void toH5AccessTest(Context context) {
        startActivity(context, NormalActivity.newIntent(context, H5AccessTestFragment.class));
    }

    /**
     * Game detail for an H5 game: isH5Game true, tab 0, no auto download, null trigger button
     * name.
     */
    public void toH5Detail(Context context, int gameId, String eventName) {
        toOppoGameDetail(context, gameId, null, eventName, true, 0, false);
    }

    /**
     * Conversions.intObject boxes the int game id because join point arguments and the closure
     * array hold Objects.
     */
    public void toH5Game(Context context, int gameId, String packageName, String url, String gameName, String iconUrl) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, new Object[]{context, Conversions.intObject(gameId), packageName, url, gameName, iconUrl});
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new H5GameNavigationCall(new Object[]{this, context, Conversions.intObject(gameId), packageName, url, gameName, iconUrl, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Both ints are boxed for the join point and the closure; the body stores the orientation
     * unconditionally.
     */
    public void toH5Pkg(Context context, int gameId, int screenOrientation) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, new Object[]{context, Conversions.intObject(gameId), Conversions.intObject(screenOrientation)});
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new ToH5PkgTask(new Object[]{this, context, Conversions.intObject(gameId), Conversions.intObject(screenOrientation), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * CLEAR_TOP plus SINGLE_TOP closes screens above an existing HomeActivity and reuses it rather
     * than stacking a second one.
     */
    public void toHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(context, intent);
    }

    public void toIntro(Context context) {
        startActivity(context, new Intent(context, IntroActivity.class));
    }

    public void toInventorySearch(Context context) {
        startActivity(context, NormalActivity.newIntent(context, SearchInventoryFragment.class));
    }

    public void toInviteFriend(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InvitationActivity.class);
        startActivity(context, intent);
    }

    /**
     * A logged-in user gets only a toast saying they are already logged in; nothing is launched.
     */
    public void toLogin(Context context, boolean backToLastActivity) {
        if (!ServiceLocator.get(AccountApi.class).isGuest()) {
            UiUtils.showToast(context, "已经登录");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("backToLastActivity", backToLastActivity);
        intent.setClass(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            // from a service (a guest's trade publish) there is no activity: Android needs a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(context, intent);
    }

    /**
     * Returns true when a user is logged in. Otherwise opens the login screen with the name of the calling
     * method and its arguments, so that the call can be repeated after login, and returns false.
     */
    public boolean toLoginActivityFirst(Context context, Object... params) {
        // Logged-in users pass straight through; everything below is the guest path.
        if (!ServiceLocator.get(AccountApi.class).isGuest()) {
            return true;
        }
        Logger2.info(this.TAG, "toLoginActivityFirst: start search stackTrace");
        // Index 0 of the trace is getStackTrace itself, index 1 this method, and each higher index
        // a caller further out.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int pos = -1;
        // The loop runs to the end and keeps the last match. Example: [getStackTrace,
        // toLoginActivityFirst, toCouponList, onClick] gives pos 1.
        for (int i = 0; i < stackTrace.length; i++) {
            if (stackTrace[i].getMethodName().equals("toLoginActivityFirst")) {
                pos = i;
            }
        }
        Logger2.info(this.TAG, "toLoginActivityFirst: search stackTrace end index = %d", Integer.valueOf(pos));
        // Without a match the login screen opens with no target method, through toLogin(context),
        // which passes backToLastActivity false.
        if (pos == -1) {
            toLogin(context);
        } else {
            // With pos 1 above, name is "toCouponList". Only the method name is kept, not its
            // class or parameter types, so overloads sharing a name produce the same string.
            String name = stackTrace[pos + 1].getMethodName();
            Logger2.info(this.TAG, "toLoginActivityFirst: getMethodName = %s", name);
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            intent.putExtra("targetMethod", name);
            // params is null only when a caller passes an explicit null array; a call with no
            // extra arguments gives an empty array, which is still stored. The array goes in as a
            // Serializable, so each element must be serializable when the intent is written.
            if (params != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("methodParams", params);
                intent.putExtra("methodParams", bundle);
            }
            Logger2.info(this.TAG, "toLoginActivityFirst: startActivity with method = %s", name);
            startActivity(context, intent);
        }
        // False on both guest paths, so the caller skips its own launch; LoginActivity has already
        // been started.
        return false;
    }

    /**
     * pageProviderType is passed through as extra_provider_type for MorePageActivity to choose its
     * content.
     */
    public void toMorePageActivity(Context context, String title, int pageProviderType) {
        Intent intent = new Intent(context, MorePageActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_provider_type", pageProviderType);
        startActivity(context, intent);
    }

    /**
     * Same pattern with ajc$tjp_5; the auth check and the launch are in
     * toMyBoughtInventories_aroundBody10.
     */
    public void toMyBoughtInventories(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, context);
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new MyBoughtInventoriesNavigationCall(new Object[]{this, context, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * MyCreditsFragment opens on the given tab through "autoselecttab".
     */
    public void toMyCredits(Context context, int tab) {
        Intent intent = NormalActivity.newIntent(context, MyCreditsFragment.class);
        intent.putExtra("autoselecttab", tab);
        startActivity(context, intent);
    }

    public void toMyPackage(Context context) {
        startActivity(context, NormalActivity.newIntent(context, MyPackageFragment.class));
    }

    public void toMyPlayedGameList(Context context, Integer type) {
        // Opens only when logged in and, for type 1, a phone is bound. Example: type 2 skips the
        // phone check; type 1 without a phone leads to the bind-phone screen instead. For a guest,
        // type is carried to the login screen.
        if (toLoginActivityFirst(context, type) && (type.intValue() != 1 || !checkBindPhoneAndGo(context))) {
            Intent intent = NormalActivity.newIntent(context, MyPlayedGameListFragment.class);
            intent.putExtra("toWhere", type);
            startActivity(context, intent);
        }
    }

    /**
     * ActivitiesFragment on tab index 1; toNewGameActListMission and toGameTaskList use index 0.
     */
    public void toNewGameActList(Context context) {
        Intent intent = NormalActivity.newIntent(context, ActivitiesFragment.class);
        intent.putExtra("auto_select_tab", 1);
        startActivity(context, intent);
    }

    public void toNewGameActListMission(Context context) {
        Intent intent = NormalActivity.newIntent(context, ActivitiesFragment.class);
        intent.putExtra("auto_select_tab", 0);
        startActivity(context, intent);
    }

    /**
     * Delegates with an empty from-page value; the login check lives in the four-argument
     * overload.
     */
    public void toNewGameDetail(Context context, Integer gameId, Boolean gamefollowed) {
        toNewGameDetail(context, gameId, gamefollowed, "");
    }

    /**
     * Example: toNewGameList(ctx) becomes type "1,2" with tab 0; toNewGameList(ctx, 2) becomes
     * "1,2" with tab 2.
     */
    public void toNewGameList(Context context, String type) {
        toNewGameList(context, type, Integer.valueOf(0));
    }

    public void toNewGameList(Context context) {
        toNewGameList(context, "1,2");
    }

    public void toNewGameList(Context context, int tabCurrentItem) {
        toNewGameList(context, "1,2", Integer.valueOf(tabCurrentItem));
    }

    public void toNewServer(Context context) {
        startActivity(context, NormalActivity.newIntent(context, GameServiceFragment.class));
    }

    /**
     * Needs an Activity so the entered nickname comes back to it under reqCode.
     */
    public void toNickNameActivity(Activity context, String title, int reqCode) {
        Intent intent = new Intent(context, SetNickNameActivity.class);
        intent.putExtra("extra_title", title);
        startActivityForResult(context, intent, reqCode);
    }

    /**
     * triggerButtonName goes under extra_track_event_page_name and triggerEventId under
     * extra_track_event_name; fromTab picks the detail tab and autoDownload is passed through.
     */
    public void toOppoGameDetail(Context context, int gameId, String triggerButtonName, String triggerEventId, boolean isH5Game, int fromTab, boolean autoDownload) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_track_event_page_name", triggerButtonName);
        intent.putExtra("extra_track_event_name", triggerEventId);
        intent.putExtra("extra_is_h5_game_type", isH5Game);
        intent.putExtra("extra_game_detail_tab", fromTab);
        intent.putExtra("extra_game_detail_auto_download", autoDownload);
        startActivity(context, intent);
    }

    /**
     * Unpacks a product detail into the ten-argument toOrderConfirm; model and its product must
     * not be null.
     */
    public void toOrderConfirm(Context context, ProductDetailInfo model) {
        TradeGameInfo productDetail = model.getProduct();
        String gameName = productDetail.getGameName();
        int inventoryId = productDetail.getInventoryID();
        String title = productDetail.getTitle();
        String desc = productDetail.getDesc();
        int price = productDetail.getPrice();
        // The cover is the first material's full picture URL, or "" when the material list is null
        // or empty.
        String coverUrl = (productDetail.getMateriales() == null || productDetail.getMateriales().size() <= 0) ? "" : productDetail.getMateriales().get(0).getPicURLFull();
        String packageName = productDetail.getBundleID();
        int gameId = productDetail.getGameID();
        int sellerId = 0;
        // Seller id stays 0 when the model has no user stats.
        if (model.getUserStat() != null) {
            sellerId = model.getUserStat().getUserID();
        }
        // Values are boxed because the target overload hands them to toLoginActivityFirst.
        toOrderConfirm(context, Integer.valueOf(gameId), gameName, Integer.valueOf(inventoryId), title, desc, Integer.valueOf(price), coverUrl, packageName, Integer.valueOf(sellerId));
    }

    /**
     * Same pattern with ajc$tjp_7 and a boxed inventory id; toOrderDetail_aroundBody14 opens
     * OrderDetailFragment.
     */
    public void toOrderDetail(Context context, int inventoryId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, context, Conversions.intObject(inventoryId));
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new OrderDetailNavigationCall(new Object[]{this, context, Conversions.intObject(inventoryId), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void toPlayVideo(Context context, String url, String title) {
        // On a mobile connection a confirm dialog is shown instead, with a message that continuing
        // off WiFi uses mobile data; playback is left to the dialog's listeners, which get the
        // context, url and title.
        if (ServiceLocator.get(NetworkStatus.class).isMobileConnected()) {
            // The cast requires a FragmentActivity context whenever mobile data is in use; other
            // contexts fail with ClassCastException.
            DialogBuilder3.create((FragmentActivity) context, "你正在使用非WiFi网络继续播放将产生流量").setPositiveButton("继续播放", new VideoPlayClickListener(this, context, url, title)).setNegativeButton("取消", new VideoPlayCancelListener(this)).show();
            return;
        }
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("extra_video_play_url", url);
        intent.putExtra("extra_video_play_name", title);
        startActivity(context, intent);
    }

    /**
     * Uses context.startActivity directly, so a subclass's startActivity override does not apply.
     * The inventory id is a String here, while toOrderDetail stores an int.
     */
    public void toProductDetailActivity(Context context, String inventoryId, int gameid) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("extra_inventory_id", inventoryId);
        intent.putExtra("extra_game_id", gameid);
        context.startActivity(intent);
    }

    /**
     * The props appeal record, appeal success, cancel success and confirm receipt screens each
     * take only the order id under extra_order_id.
     */
    public void toPropsAppealRecord(Context context, String orderId) {
        Intent intent = NormalActivity.newIntent(context, PropsAppealRecordFragment.class);
        intent.putExtra("extra_order_id", orderId);
        startActivity(context, intent);
    }

    public void toPropsAppealSuccess(Context context, String orderId) {
        Intent intent = NormalActivity.newIntent(context, PropsAppealSuccessFragment.class);
        intent.putExtra("extra_order_id", orderId);
        startActivity(context, intent);
    }

    public void toPropsCancelSuccess(Context context, String orderId) {
        Intent intent = NormalActivity.newIntent(context, PropsCancelSuccessFragment.class);
        intent.putExtra("extra_order_id", orderId);
        startActivity(context, intent);
    }

    public void toPropsConfirmReceiptSuccess(Context context, String orderId) {
        Intent intent = NormalActivity.newIntent(context, PropsConfirmReceiptSuccessFragment.class);
        intent.putExtra("extra_order_id", orderId);
        startActivity(context, intent);
    }

    /**
     * hide_order false; the three-argument overload lets the caller choose.
     */
    public void toPropsDetail(Context context, long id) {
        Intent intent = NormalActivity.newIntent(context, PropsDetailFragment.class);
        intent.putExtra("props_id", id);
        intent.putExtra("hide_order", false);
        startActivity(context, intent);
    }

    /**
     * setFlags replaces any flags newIntent set with CLEAR_TOP alone.
     */
    public void toPropsList(Context context) {
        Intent intent = NormalActivity.newIntent(context, PropsListFragment.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
    }

    /**
     * Bypasses NavigationUriRouter and goes straight to the web view with the merchant page
     * address.
     */
    public void toPropsMerchantDetailWeb(Context context, String merchantId) {
        toWebViewNoCheckInternalLink(context, ServerUrls.getMerchantLayerUrl(merchantId));
    }

    /**
     * Eight arguments go into an Object[] for the join point, with long, int and float boxed; the
     * closure array repeats them in toPropsOrder_aroundBody22's parameter order.
     */
    public void toPropsOrder(Context context, long propsId, String merchantId, String merchantQQ, String title, String url, String merchant, int deliveryDay, float price) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, new Object[]{context, Conversions.longObject(propsId), merchantId, merchantQQ, title, url, merchant, Conversions.intObject(deliveryDay), Conversions.floatObject(price)});
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new PropsOrderNavigationCall(new Object[]{this, context, Conversions.longObject(propsId), merchantId, merchantQQ, title, url, merchant, Conversions.intObject(deliveryDay), Conversions.floatObject(price), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * rentSelectDays is stored under the key "num".
     */
    public void toPropsOrderAppeal(Context context, String orderId, String title, String url, String merchant, int deliveryDay, float price, int rentSelectDays) {
        Intent intent = NormalActivity.newIntent(context, PropsOrderAppealFragment.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_title", title);
        intent.putExtra("url", url);
        intent.putExtra("merchant", merchant);
        intent.putExtra("delivery_day", deliveryDay);
        intent.putExtra("price", price);
        intent.putExtra("num", rentSelectDays);
        startActivity(context, intent);
    }

    /**
     * Same pattern with ajc$tjp_12; toPropsOrderDetail_aroundBody24 opens the detail with the
     * order id.
     */
    public void toPropsOrderDetail(Context context, String orderId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this, context, orderId);
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new PropsOrderDetailNavigationCall(new Object[]{this, context, orderId, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * RecommendGameListActivity with no extras; open to guests.
     */
    public void toRecommendGameList(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RecommendGameListActivity.class);
        startActivity(context, intent);
    }

    public void toRecycleCompletedFragment(Context context) {
        startActivity(context, NormalActivity.newIntent(context, RecycleCompletedFragment.class));
    }

    /**
     * The recycle order is carried to RecycleConfirmFragment as a single extra.
     */
    public void toRecycleConfirmFragment(Context context, RecycleOrderInfo recycleOrderInfo) {
        Intent intent = NormalActivity.newIntent(context, RecycleConfirmFragment.class);
        intent.putExtra("extra_recycle_order", recycleOrderInfo);
        startActivity(context, intent);
    }

    /**
     * Same pattern with ajc$tjp_6; the body opens RecycleRecordFragment.
     */
    public void toRecycleRecordFragment(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, context);
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new RecycleRecordNavigationCall(new Object[]{this, context, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Only guests reach RegisterActivity; a logged-in user gets a toast asking them to log out
     * first.
     */
    public void toRegister(Context context) {
        if (!ServiceLocator.get(AccountApi.class).isGuest()) {
            UiUtils.showToast(context, "已经登录，如需注册请先注销");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        startActivity(context, intent);
    }

    /**
     * The verification code from the previous step is passed on to ResetUserPhoneFragment.
     */
    public void toResetUserPhone(Context context, String vcode) {
        Intent intent = NormalActivity.newIntent(context, ResetUserPhoneFragment.class);
        intent.putExtra("extra_key_vcode", vcode);
        startActivity(context, intent);
    }

    public void toScoreCenterActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CreditCenterActivity.class);
        startActivity(context, intent);
    }

    public void toSearchMoreActivity(Context context, String title) {
        Intent intent = new Intent(context, GameSearchMoreActivity.class);
        intent.putExtra("extra_title", title);
        startActivity(context, intent);
    }

    /**
     * putParcelableArrayListExtra requires SpecialTopicInfo to be Parcelable; the list is stored
     * as it is.
     */
    public void toSearchTopicList(Context context, ArrayList<SpecialTopicInfo> themelist) {
        Intent intent = new Intent(context, GameSearchTopicListActivity.class);
        intent.putParcelableArrayListExtra("extra_search_theme_list", themelist);
        startActivity(context, intent);
    }

    /**
     * type becomes toWhere, the same key the account base info steps use.
     */
    public void toSelectChildAccountStep(Context context, String packageName, Integer type) {
        Intent intent = NormalActivity.newIntent(context, StepSelectChildAccountFragment.class);
        intent.putExtra("extra_game_bundle_id", packageName);
        intent.putExtra("toWhere", type);
        startActivity(context, intent);
    }

    public void toSetPaymentPassword(Context context) {
        if (toLoginActivityFirst(context)) {
            Intent intent = new Intent();
            intent.setClass(context, SetPaymentPasswordActivity.class);
            startActivity(context, intent);
        }
    }

    /**
     * Delegates with an empty keyword, stored under extra_game_name.
     */
    public void toSingleInventoryList(Context context, int gameId) {
        toSingleInventoryList(context, "", gameId);
    }

    /**
     * Guest check first, with autoSelectTab kept for the login screen; then the checked
     * four-argument overload runs with userId 0 and isOthers false.
     */
    public void toSoldInventories(Context context, Integer autoSelectTab) {
        if (toLoginActivityFirst(context, autoSelectTab)) {
            toSoldInventories(context, autoSelectTab.intValue(), 0, false);
        }
    }

    /**
     * Delegates with a null from-where value.
     */
    public void toSpecialTopicDetail(Context context, int themeId) {
        toSpecialTopicDetail(context, themeId, null);
    }

    public void toSpecialTopicList(Context context) {
        startActivity(context, NormalActivity.newIntent(context, SpecialTopicListFragment.class));
    }

    /**
     * SplashActivity with no extras or flags.
     */
    public void toSplashActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SplashActivity.class);
        startActivity(context, intent);
    }

    /**
     * NEW_TASK is added to newIntent's flags so the completed step can open from a non-Activity
     * context.
     */
    public void toStepCompletedFragment(Context context, TradeGameInfo gameInfo) {
        Intent intent = NormalActivity.newIntent(context, StepCompletedFragment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_trade_game_info", gameInfo);
        startActivity(context, intent);
    }

    public void toTcgCloudGameList(Context context) {
        startActivity(context, NormalActivity.newIntent(context, TCGListFragment.class));
    }

    /**
     * Same pattern with ajc$tjp_15; the three queue ints are boxed for the join point and the
     * closure.
     */
    public void toTcgCloudGameQueueDetail(Context context, int gameId, int curQueue, int totalQueue, String gameIcon, String majorPic, String gameBundleId, String gameName) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, new Object[]{context, Conversions.intObject(gameId), Conversions.intObject(curQueue), Conversions.intObject(totalQueue), gameIcon, majorPic, gameBundleId, gameName});
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new TcgQueueDetailNavigationCall(new Object[]{this, context, Conversions.intObject(gameId), Conversions.intObject(curQueue), Conversions.intObject(totalQueue), gameIcon, majorPic, gameBundleId, gameName, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void toTcgGameDetailActivity(Context context, int gameId) {
        Intent intent = new Intent(context, TcgGameDetailActivity.class);
        intent.putExtra("extra_game_id", gameId);
        startActivity(context, intent);
    }

    /**
     * A maxLength of 0 leaves extra_max_length out, so the edit screen falls back to its own
     * default.
     */
    public void toTextEditFragment(Activity context, String title, String content, String hint, int maxLength, int reqCode) {
        Intent intent = NormalActivity.newIntent(context, TextEditFragment.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_content", content);
        intent.putExtra("extra_hint", hint);
        if (maxLength != 0) {
            intent.putExtra("extra_max_length", maxLength);
        }
        startActivityForResult(context, intent, reqCode);
    }

    public void toTimeLimitList(Context context) {
        startActivity(context, NormalActivity.newIntent(context, TimeLimitListFragment.class));
    }

    /**
     * Calls context.startActivity directly, outside any startActivity override.
     */
    public void toTradeResult(Context context, int gameId, String bundlename) {
        Intent intent = new Intent(context, TradeResultActivity.class);
        intent.putExtra("extra_game_bundle_id", bundlename);
        intent.putExtra("extra_game_id", gameId);
        context.startActivity(intent);
    }

    /**
     * Opens the verify screen for a result only when checkBindPhoneAndGo returns false, that is
     * when a phone is bound; otherwise login or phone binding has already opened.
     */
    public void toTradeVerifyCode(Activity context, int reqCode) {
        if (!checkBindPhoneAndGo(context)) {
            startActivityForResult(context, NormalActivity.newIntent(context, TradeVerifyFragment.class), reqCode);
        }
    }

    /**
     * Same pattern with ajc$tjp_10; toUdesk_aroundBody20 runs only the login check.
     */
    public void toUdesk(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, context);
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new UdeskNavigationCall(new Object[]{this, context, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void toUserDetailInfo(Context context) {
        if (toLoginActivityFirst(context)) {
            Intent intent = new Intent();
            intent.setClass(context, UserDetailInfoActivity.class);
            startActivity(context, intent);
        }
    }

    /**
     * Login-gated; the wallet page address comes from WalletActivity.getUrl with webType 1.
     */
    public void toWallet(Context context) {
        if (toLoginActivityFirst(context)) {
            Intent intent = new Intent();
            intent.putExtra("url", WalletActivity.getUrl());
            intent.putExtra("webType", 1);
            intent.setClass(context, WalletActivity.class);
            startActivity(context, intent);
        }
    }

    public void toWalletHistory(Context context) {
        if (toLoginActivityFirst(context)) {
            AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
            // The access token is appended to the pay history address and goes through toWebView,
            // whose debug log prints only the host.
            toWebView(context, ServerUrls.getPayHistoryUrl() + authInfo.getAccessToken());
        }
    }

    /**
     * A fresh Intent with webType 0 for the router.
     */
    public void toWebView(Context context, String url) {
        toWebView(context, new Intent(), url);
    }

    /**
     * Skips NavigationUriRouter; only the webViewType query parameter is read before opening
     * RAWebViewActivity.
     */
    public void toWebViewNoCheckInternalLink(Context context, String url) {
        Intent intent = new Intent();
        try {
            // getQueryParameter throws on a non-hierarchical address such as "mailto:a@b"; the
            // catch lets the page still open, just without a webType extra.
            String webViewType = Uri.parse(url).getQueryParameter("webViewType");
            if ("x5".equals(webViewType)) {
                intent.putExtra("webType", 2);
            } else if ("origin".equals(webViewType)) {
                intent.putExtra("webType", 1);
            }
        } catch (Exception e) {
        }
        intent.putExtra("url", url);
        toWebView(context, intent);
    }

    /**
     * ProtocolWebActivity is started with context.startActivity directly, without the router or a
     * subclass override.
     */
    public void toWebViewWhenAgreeProtocolBefore(Context context, String url) {
        Intent intent = new Intent(context, ProtocolWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * ActListFragment with key_type 1.
     */
    public void toWeekendAct(Context context) {
        Intent intent = NormalActivity.newIntent(context, ActListFragment.class);
        intent.putExtra("key_type", 1);
        startActivity(context, intent);
    }

    /**
     * Returns the shared instance created in the static initializer.
     */
    public static NavigationUtil getInstance() {
        return sInstance;
    }

    public void toCreditsPrizeDetail(Context context, int creditPrizeId, String coverPic) {
        Intent intent = NormalActivity.newIntent(context, CreditPrizeDetailFragment.class);
        intent.putExtra("extra_prize_id", creditPrizeId);
        intent.putExtra("extra_cover", coverPic);
        startActivity(context, intent);
    }

    /**
     * initTab is boxed and passed to toLoginActivityFirst, so a guest's login intent carries it.
     */
    public void toFocusMsgList(Context context, Integer initTab) {
        if (toLoginActivityFirst(context, initTab)) {
            Intent intent = new Intent();
            intent.putExtra("extra_select_tab", initTab);
            intent.setClass(context, FocusMsgListActivity.class);
            startActivity(context, intent);
        }
    }

    /**
     * The keyword is stored as given; the one-argument overload supplies the cached search hint or
     * "".
     */
    public void toGameSearch(Context context, String defSearchKeyword) {
        Intent intent = new Intent();
        intent.putExtra("search_key_word", defSearchKeyword);
        intent.setClass(context, GameSearchActivity.class);
        startActivity(context, intent);
    }

    /**
     * Nine boxed arguments go to the join point as an Object[]; the closure array matches
     * toGiftPkgDetail_aroundBody6, which checks login again before building the intent.
     */
    public void toGiftPkgDetail(Context context, Integer packageId, String gameBundleId, Boolean isH5game, Integer screenOrientation, Boolean isBookingGame, Boolean isBookedGame, String user_id, String user_name) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, new Object[]{context, packageId, gameBundleId, isH5game, screenOrientation, isBookingGame, isBookedGame, user_id, user_name});
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new GiftPkgDetailNavigationCall(new Object[]{this, context, packageId, gameBundleId, isH5game, screenOrientation, isBookingGame, isBookedGame, user_id, user_name, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same fragment as toInventorySearch(Context), with a starting search word.
     */
    public void toInventorySearch(Context context, String defSearchKeyWord) {
        Intent intent = NormalActivity.newIntent(context, SearchInventoryFragment.class);
        intent.putExtra("extra_inventory_searchword", defSearchKeyWord);
        startActivity(context, intent);
    }

    public void toSpecialTopicDetail(Context context, int themeId, String themeFromWhere) {
        Intent intent = NormalActivity.newIntent(context, SpecialTopicDetailFragment.class);
        intent.putExtra("extra_theme_id", themeId);
        intent.putExtra("extra_theme_fromwhere", themeFromWhere);
        startActivity(context, intent);
    }

    public void toGameDetailInfo(Context context, int gameId, GameInfo gameInfo, String eventName, String triggerButtonName) {
        toOppoGameDetail(context, gameId, triggerButtonName, eventName, false, 0, false);
    }

    /**
     * Login is needed only when gamefollowed is true. Example: gamefollowed false opens the detail
     * for a guest; true sends a guest to login with targetMethod "toNewGameDetail" and all three
     * values.
     */
    public void toNewGameDetail(Context context, Integer newgameId, Boolean gamefollowed, String frompageGame) {
        if (!gamefollowed.booleanValue() || toLoginActivityFirst(context, newgameId, gamefollowed, frompageGame)) {
            Intent intent = new Intent();
            intent.putExtra("extra_game_id", newgameId);
            intent.putExtra("extra_set_follow_game", gamefollowed);
            intent.putExtra("extra_from_page_game", frompageGame);
            intent.setClass(context, NewGameDetailActivity.class);
            startActivity(context, intent);
            // The tracking event is recorded after the launch and only on the paths that launch.
            PageTracker.trackEvent("enter_attention_game_detail", String.valueOf(newgameId));
        }
    }

    /**
     * Same pattern with ajc$tjp_13; the boolean is boxed for the join point and closure.
     */
    public void toPropsOrderDetail(Context context, String orderId, boolean needOpenMerchantHint, String merchantId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, new Object[]{context, orderId, Conversions.booleanObject(needOpenMerchantHint), merchantId});
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new PropsOrderDetailTask(new Object[]{this, context, orderId, Conversions.booleanObject(needOpenMerchantHint), merchantId, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void toSingleInventoryList(Context context, String keyword, int gameId) {
        Intent intent = NormalActivity.newIntent(context, SingleInventoryListFragment.class);
        intent.putExtra("extra_game_name", keyword);
        intent.putExtra("extra_game_id", gameId);
        startActivity(context, intent);
    }

    /**
     * Same pattern with ajc$tjp_4; toSoldInventories_aroundBody8 turns the own user id into 0.
     */
    public void toSoldInventories(Context context, int autoSelectTab, int userId, boolean isOthers) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{context, Conversions.intObject(autoSelectTab), Conversions.intObject(userId), Conversions.booleanObject(isOthers)});
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            aspectOf.checkLogin(new SoldInventoriesNavigationCall(new Object[]{this, context, Conversions.intObject(autoSelectTab), Conversions.intObject(userId), Conversions.booleanObject(isOthers), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Like the five-argument form, but the detail opens on selectTab.
     */
    public void toGameDetailInfo(Context context, int gameId, GameInfo infoModel, String eventName, String triggerButtonName, int selectTab) {
        toOppoGameDetail(context, gameId, triggerButtonName, eventName, false, selectTab, false);
    }

    public void toGameDetailInfo(Context context, int gameId, GameInfo infoModel, String eventName, String triggerButtonName, int selectTab, boolean autoDownload) {
        toOppoGameDetail(context, gameId, triggerButtonName, eventName, false, selectTab, autoDownload);
    }

    /**
     * Like the four-argument overload, but with the given user id and name.
     */
    public void toGiftPkgDetail(Context context, int packageId, String gameBundleId, boolean isH5Game, String user_id, String user_name) {
        toGiftPkgDetail(context, Integer.valueOf(packageId), gameBundleId, Boolean.valueOf(isH5Game), -1, false, false, user_id, user_name);
    }

    /**
     * The tab index reaches an existing HomeActivity through onNewIntent because of CLEAR_TOP plus
     * SINGLE_TOP.
     */
    public void toHome(Context context, int selectTabIndex) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_select_tab", selectTabIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(context, intent);
    }

    /**
     * Only webType 1 is stored; other values leave the extra unset, though a webViewType query
     * parameter can still set it in the four-argument toWebView.
     */
    public void toWebView(Context context, int webType, String url) {
        Intent intent = new Intent();
        if (webType == 1) {
            intent.putExtra("webType", 1);
        }
        toWebView(context, intent, url);
    }

    /**
     * toWhere 3 together with game name and icon.
     */
    public void toAccountBaseInfoStep(Context context, int childUserId, String game_name, String game_icon) {
        Intent intent = NormalActivity.newIntent(context, StepAccountBaseInfoFragment.class);
        intent.putExtra("extra_child_user_id", childUserId);
        intent.putExtra("extra_game_name", game_name);
        intent.putExtra("extra_game_icon_url", game_icon);
        intent.putExtra("toWhere", 3);
        startActivity(context, intent);
    }

    public void toPropsDetail(Context context, long id, boolean hideOrder) {
        Intent intent = NormalActivity.newIntent(context, PropsDetailFragment.class);
        intent.putExtra("props_id", id);
        intent.putExtra("hide_order", hideOrder);
        startActivity(context, intent);
    }

    /**
     * setFlags gives the intent NEW_TASK alone before routing.
     */
    public void toWebView(Context context, String url, boolean newTask) {
        Intent intent = new Intent();
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        toWebView(context, intent, url);
    }

    /**
     * Both values are boxed extras; "1,2" and 0 are what the shorter overloads supply.
     */
    public void toNewGameList(Context context, String type, Integer tabCurrentItem) {
        Intent intent = new Intent();
        intent.putExtra("new_game_list_range", type);
        intent.putExtra("selected_tab", tabCurrentItem);
        intent.setClass(context, NewGameListActivity.class);
        startActivity(context, intent);
    }

    /**
     * Delegates with backToLastActivity false.
     */
    public void toLogin(Context context) {
        toLogin(context, false);
    }

    /**
     * Same guest-only rule as toRegister(Context), plus the extra_gameyun_id extra.
     */
    public void toRegister(Context context, int mGameyunId) {
        if (!ServiceLocator.get(AccountApi.class).isGuest()) {
            UiUtils.showToast(context, "已经登录，如需注册请先注销");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_gameyun_id", mGameyunId);
        intent.setClass(context, RegisterActivity.class);
        startActivity(context, intent);
    }

    /**
     * webType here is passed only to NavigationUriRouter, not stored in the intent.
     */
    public void toWebView(Context context, String url, int webType) {
        toWebView(context, new Intent(), url, webType);
    }

    /**
     * Same guest-only rule as toLogin(Context, boolean), with the extra_gameyun_id extra and no
     * NEW_TASK flag.
     */
    public void toLogin(Context context, boolean backToLastActivity, int mGameyunId) {
        if (!ServiceLocator.get(AccountApi.class).isGuest()) {
            UiUtils.showToast(context, "已经登录");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("backToLastActivity", backToLastActivity);
        intent.putExtra("extra_gameyun_id", mGameyunId);
        intent.setClass(context, LoginActivity.class);
        startActivity(context, intent);
    }

    /**
     * addFlags keeps any flags already on the intent; webType goes only to the router.
     */
    public void toWebView(Context context, String url, boolean newTask, int webType) {
        Intent intent = new Intent();
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        toWebView(context, intent, url, webType);
    }

    public void toOrderConfirm(Context context, Integer gameId, String gameName, Integer inventoryId, String title, String desc, Integer price, String coverUrl, String packageName, Integer sellerId) {
        // All nine boxed values go to toLoginActivityFirst so a guest's login intent carries them.
        if (toLoginActivityFirst(context, gameId, gameName, inventoryId, title, desc, price, coverUrl, packageName, sellerId)) {
            AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
            if (!(authInfo == null || sellerId == null)) {
                try {
                    // Example: user id "1024" and seller 1024 give a toast saying you cannot buy a
                    // sub-account you sold yourself, and no launch; a non-numeric user id throws
                    // NumberFormatException, which is caught, and the order screen opens.
                    if (sellerId.intValue() == Integer.parseInt(authInfo.getUserID())) {
                        UiUtils.showToast(context, "不能购买自己售出的子账户");
                        return;
                    }
                } catch (NumberFormatException e) {
                }
            }
            // sellerId is used only by the check above and is not put in the intent.
            Intent intent = new Intent(context, OrderConfirmActivity.class);
            intent.putExtra("extra_game_id", gameId);
            intent.putExtra("extra_game_name", gameName);
            intent.putExtra("extra_inventory_id", inventoryId);
            intent.putExtra("extra_inventory_title", title);
            intent.putExtra("extra_inventory_desc", desc);
            intent.putExtra("extra_inventory_price", price);
            intent.putExtra("extra_inventory_cover_url", coverUrl);
            intent.putExtra("extra_game_bundle_id", packageName);
            startActivity(context, intent);
        }
    }

    /**
     * Delegates with webType 0.
     */
    public void toWebView(Context context, Intent intent, String uri) {
        toWebView(context, intent, uri, 0);
    }

    public void toWebView(Context context, Intent intent, String uri, int webType) {
        // the url may carry an access token, so only its host is logged
        Logger2.debug(this.TAG, String.format("uri(%s)", uri == null ? null : Uri.parse(uri).getHost()));
        // NavigationUriRouter gets the first chance; true means it handled the address and nothing
        // else happens, false falls back to the web view.
        if (!NavigationUriRouter.navigateWithFlags(context, uri, this, webType)) {
            // uri must be non-null on this path, since trim is called on it.
            uri = uri.trim();
            try {
                // Same webViewType rule as toWebViewNoCheckInternalLink, but it can overwrite a
                // webType the caller already put in the intent.
                String webViewType = Uri.parse(uri).getQueryParameter("webViewType");
                if ("x5".equals(webViewType)) {
                    intent.putExtra("webType", 2);
                } else if ("origin".equals(webViewType)) {
                    intent.putExtra("webType", 1);
                }
            } catch (Exception e) {
            }
            // The trimmed address is stored, so leading or trailing spaces never reach the web
            // view.
            intent.putExtra("url", uri);
            toWebView(context, intent);
        }
    }

    /**
     * Final step for every web path: RAWebViewActivity with the intent's existing extras and
     * flags.
     */
    public void toWebView(Context context, Intent intent) {
        intent.setClass(context, RAWebViewActivity.class);
        startActivity(context, intent);
    }

    /**
     * Body behind toGameYunActivity; the ids and keyboard JSON are stored as given.
     */
    public static final void toGameYunActivity_aroundBody0(NavigationUtil navigationUtil, Context context, String gameyunId, String gameid, String keyBoardJson, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.putExtra("extra_gameyun_id", gameyunId);
        intent.putExtra("extra_game_id", gameid);
        intent.putExtra("extra_keyboard_json", keyBoardJson);
        // So that the game screen can be opened from a non-Activity context, and an existing instance is brought
        // forward with the screens above it closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, GameYunActivity.class);
        navigationUtil.startActivity(context, intent);
    }

    /**
     * Builds one static part per checked method from a signature made of strings: modifiers ("1"
     * is public), method name, declaring class, parameter types and parameter names joined by ':',
     * declared exceptions, and return type.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("NavigationUtil.java", NavigationUtil.class);
        // Parameter names in these signatures are stored strings only, such as "tcgGameId", and
        // need not match the Java parameter names.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toGameYunActivity", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:java.lang.String:java.lang.String:java.lang.String", "context:tcgGameId:gameid:keyBoardJson", "", "void"), 216);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toAccountSetting", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context", "context", "", "void"), 435);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toUdesk", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context", "context", "", "void"), 1341);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toPropsOrder", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:long:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:int:float", "context:propsId:merchantId:merchantQQ:title:imgUrl:merchant:deliveryDays:price", "", "void"), 1410);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toPropsOrderDetail", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:java.lang.String", "context:propsOrderId", "", "void"), 1424);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toPropsOrderDetail", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:java.lang.String:boolean:java.lang.String", "context:propsOrderId:needOpenMerchantHint:merchantId", "", "void"), 1431);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toCloudGameList", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context", "context", "", "void"), 1512);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toTcgCloudGameQueueDetail", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:int:int:int:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "context:gameId:curQueue:totalQueue:gameUrl:marjorBg:gameBundle:gameName", "", "void"), 1533);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toAccountCGTime", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context", "context", "", "void"), 442);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toGiftPkgDetail", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:java.lang.Integer:java.lang.String:java.lang.Boolean:java.lang.Integer:java.lang.Boolean:java.lang.Boolean:java.lang.String:java.lang.String", "context:packageId:gameBundleId:isH5:orientation:isBookingGame:isBookedGame:sdkUid:sdkUserName", "", "void"), 683);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toSoldInventories", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:int:int:boolean", "context:autoSelectTab:userId:isOthers", "", "void"), 990);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toMyBoughtInventories", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context", "context", "", "void"), 1011);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toRecycleRecordFragment", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context", "context", "", "void"), 1091);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toOrderDetail", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:int", "context:inventoryId", "", "void"), 1195);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toH5Game", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:int:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "context:gameId:bundleId:gameUrl:gameName:gameIconUrl", "", "void"), 1250);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toH5Pkg", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:int:int", "context:gameId:orientation", "", "void"), 1272);
    }

    /**
     * T is inferred as an unchecked type, and its cast is erased, so any Throwable is thrown as is
     * without being wrapped; the RuntimeException return type lets callers write throw
     * rethrow$(e), which satisfies the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
