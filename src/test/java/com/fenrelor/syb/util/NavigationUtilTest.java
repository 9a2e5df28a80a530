/*
 * Checks, under Robolectric, which screen NavigationUtil starts for each of its toX methods and
 * for each deep-link path handed to toWebView, and which extras that screen gets. Every case goes
 * through expect: it runs the call against an activity, takes the Intent it started and compares
 * the component and the listed key/value extras. A target that is not an Activity is checked as a
 * fragment hosted by NormalActivity. The guest test runs without login(), so links that need an
 * account land on LoginActivity; the second test calls login() first and then covers every method,
 * login-gated and open.
 */
package com.fenrelor.syb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.fenrelor.syb.client.myself.AccountTestBase;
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
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameTaskChildAccountInfo;
import com.fenrelor.syb.model.RecycleOrderInfo;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.model.TradeGameInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ServerUrls;
import unnamed.TradeItem;

/**
 * Each toX method of NavigationUtil that the app calls, and each path of the deep-link router
 * (NavigationUriRouter, reached through toWebView): the screen it starts and the extras that screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationUtilTest extends AccountTestBase {

    /** The call starts the target (a fragment: NormalActivity showing it) with these key/value extras. */
    private void expect(Consumer<Activity> call, Class<?> target, Object... extras) {
        // started comes from AccountTestBase; the assertion below treats a null result as "nothing
        // was started".
        Intent i = started(call);
        assertNotNull(target.getSimpleName() + " was not started", i);
        // Any target that is not an Activity subclass counts as a fragment, so both Fragment
        // classes and other types take the NormalActivity branch.
        boolean fragment = !Activity.class.isAssignableFrom(target);
        assertEquals(fragment ? NormalActivity.class.getName() : target.getName(), i.getComponent().getClassName());
        if (fragment) {
            // For a fragment, the host's extra_fragment_class must name the target's full class
            // name.
            assertEquals(target.getName(), i.getStringExtra("extra_fragment_class"));
        }
        // extras is read in pairs: a String key at even index k, the expected value at k + 1, so
        // the varargs must have an even length.
        for (int k = 0; k < extras.length; k += 2) {
            // Values are compared with Object.equals on boxed types, so 5 (Integer) does not match
            // a stored 5L (Long) and 6.5f must stay a Float; an absent key or an Intent with no
            // extras yields null. Only the listed keys are checked, and extras not named here are
            // ignored.
            assertEquals(target.getSimpleName() + " " + extras[k], extras[k + 1], i.getExtras() == null ? null : i.getExtras().get((String) extras[k]));
        }
    }

    /**
     * Runs as a guest: no login() call, so the last case shows a login-gated link diverting to
     * LoginActivity.
     */
    @Test
    public void guestScreensAndRouterLinks() {
        expect(a -> nav().toLogin(a, true), LoginActivity.class, "backToLastActivity", true);
        // The three-argument overload stores the given id as extra_gameyun_id beside
        // backToLastActivity false.
        expect(a -> nav().toLogin(a, false, 5), LoginActivity.class, "backToLastActivity", false, "extra_gameyun_id", 5);
        expect(a -> nav().toRegister(a, 5), RegisterActivity.class, "extra_gameyun_id", 5);
        // activityType 0 is the login-password variant; the payment variant later expects 1 on the
        // same activity.
        expect(a -> nav().toForgetPassword(a, false), ForgetPasswordActivity.class, "activityType", 0, "logined", false);
        // Router paths under the navigation host map to screens; "register" carries no checked
        // extras.
        expect(a -> nav().toWebView(a, "tzsy://navigation/register"), RegisterActivity.class);
        // Login with no trailing segment sets backToLastActivity true, while the "/0" segment on
        // the next line sets it false.
        expect(a -> nav().toWebView(a, "tzsy://navigation/login"), LoginActivity.class, "backToLastActivity", true);
        expect(a -> nav().toWebView(a, "tzsy://navigation/login/0"), LoginActivity.class, "backToLastActivity", false);
        // The last path segment becomes the integer extra_game_id, here 5.
        expect(a -> nav().toWebView(a, "tzsy://navigation/game_detail/5"), GameDetailActivity.class, "extra_game_id", 5);
        // search_game without a keyword passes an empty string, not null, as search_key_word.
        expect(a -> nav().toWebView(a, "tzsy://navigation/search_game"), GameSearchActivity.class, "search_key_word", "");
        // With no arguments in the link, the new-game list gets range "1,2" and tab 0; compare
        // toNewGameList further down, where both are given explicitly.
        expect(a -> nav().toWebView(a, "tzsy://navigation/new_game_list"), NewGameListActivity.class, "new_game_list_range", "1,2", "selected_tab", 0);
        // The id comes from the path and extra_set_follow_game defaults to false.
        expect(a -> nav().toWebView(a, "tzsy://navigation/new_game_detail/7"), NewGameDetailActivity.class, "extra_game_id", 7, "extra_set_follow_game", false);
        // The scheme prefix is removed and the rest is passed as the web-view url.
        expect(a -> nav().toWebView(a, "tzsyurl:https://example.com/p"), RAWebViewActivity.class, "url", "https://example.com/p");
        // A plain web link keeps its whole text, query included, as url; webViewType=x5 in the
        // query selects webType 2.
        expect(a -> nav().toWebView(a, "https://example.com/p?webViewType=x5"), RAWebViewActivity.class, "url", "https://example.com/p?webViewType=x5", "webType", 2);
        // A guest sent to a login-gated path is routed to LoginActivity instead of the coupon
        // list.
        expect(a -> nav().toWebView(a, "tzsy://navigation/coupon_list"), LoginActivity.class); // a guest logs in first
    }

    /**
     * Logs in first, so login-gated methods start their own screen immediately.
     */
    @Test
    public void everyScreenOpensWithItsExtras() throws Exception {
        login();
        // The same coupon_list link that sent the guest to login now opens the coupon list.
        expect(a -> nav().toWebView(a, "tzsy://navigation/coupon_list"), CouponListActivity.class);
        // focus_msg_list opens on tab 0 when no tab is given.
        expect(a -> nav().toWebView(a, "tzsy://navigation/focus_msg_list"), FocusMsgListActivity.class, "extra_select_tab", 0);
        // login-gated (BusinessAspect or toLoginActivityFirst): a logged-in user goes on at once
        expect(a -> nav().toAccountCGTime(a), CGTimeActivity.class);
        expect(a -> nav().toAccountSetting(a), SettingActivity.class);
        // The last extra, extra_is_booked_game, is not an argument; the method always sets it to
        // false for this overload.
        expect(a -> nav().toGiftPkgDetail(a, 3, "pkg", true, "u1", "n1"), GiftPkgDetailActivity.class, "package_id", 3,
                "extra_game_bundle_id", "pkg", "extra_is_h5_game_type", true, "user_id", "u1", "user_name", "n1", "extra_is_booked_game", false);
        expect(a -> nav().toH5Game(a, 7, "pkg", "http://h5/g", "游戏", "icon"), H5gActivity.class, "url", "http://h5/g", "gameId", 7,
                "bundleId", "pkg", "extra_game_name", "游戏", "extra_game_icon_url", "icon");
        expect(a -> nav().toH5Pkg(a, 7, 1), H5PkgActivity.class, "extra_game_id", 7, "extra_activity_orientation", 1);
        // With no tab argument, bought inventories open MyGoodsFragment on tab 0.
        expect(a -> nav().toMyBoughtInventories(a), MyGoodsFragment.class, "auto_select_tab", 0);
        // The full overload passes the tab, the user id and the "others" flag through unchanged.
        expect(a -> nav().toSoldInventories(a, 2, 777, true), MyGoodsFragment.class, "auto_select_tab", 2, "extra_user_id", 777, "extra_others", true);
        // The short overload fills in extra_user_id 0 and extra_others false.
        expect(a -> nav().toSoldInventories(a, 1), MyGoodsFragment.class, "auto_select_tab", 1, "extra_user_id", 0, "extra_others", false);
        expect(a -> nav().toOrderDetail(a, 11), OrderDetailFragment.class, "extra_inventory_id", 11);
        // props_id must be the Long 5L and price the Float 6.5f to match the stored boxed types.
        expect(a -> nav().toPropsOrder(a, 5L, "m1", "qq", "道具", "u", "商家", 3, 6.5f), PropsOrderFragment.class, "props_id", 5L,
                "merchant_id", "m1", "merchant_qq", "qq", "extra_title", "道具", "url", "u", "merchant", "商家", "delivery_day", 3, "price", 6.5f);
        expect(a -> nav().toPropsOrderDetail(a, "o2"), PropsOrderDetailFragment.class, "extra_order_id", "o2");
        // The three-argument overload adds the merchant hint flag and merchant id to the order id.
        expect(a -> nav().toPropsOrderDetail(a, "o2", true, "m1"), PropsOrderDetailFragment.class, "extra_order_id", "o2",
                "extra_open_merchant_hint", true, "merchant_id", "m1");
        expect(a -> nav().toRecycleRecordFragment(a), RecycleRecordFragment.class);
        // The queue positions and game details pass through under their own keys; current queue 2
        // of total 9 is stored unchanged.
        expect(a -> nav().toTcgCloudGameQueueDetail(a, 3, 2, 9, "icon", "major", "pkg", "云游戏"), TcgQueueDetailActivity.class,
                "extra_game_id", 3, "extra_tcg_game_cur_queue", 2, "extra_tcg_game_total_queue", 9, "extra_game_icon_url", "icon",
                "extra_game_major_url", "major", "extra_game_bundle_id", "pkg", "extra_game_name", "云游戏");
        // All three arguments are Strings, including the game id "3", and stay Strings in the
        // extras.
        expect(a -> nav().toGameYunActivity(a, "y1", "3", "{}"), GameYunActivity.class, "extra_gameyun_id", "y1", "extra_game_id", "3", "extra_keyboard_json", "{}");
        expect(a -> nav().toBindUserPhone(a), BindUserPhoneActivity.class);
        // Password and payment-password changes share ChangePasswordActivity and are told apart
        // only by activityType 0 or 1.
        expect(a -> nav().toChangePassword(a), ChangePasswordActivity.class, "activityType", 0);
        expect(a -> nav().toChangePaymentPassword(a), ChangePasswordActivity.class, "activityType", 1);
        // The payment variant of forget-password uses activityType 1, against 0 for the login
        // variant in the guest test.
        expect(a -> nav().toForgetPaymentPassword(a), ForgetPasswordActivity.class, "activityType", 1);
        expect(a -> nav().toChangeUserPhone(a), ChangeUserPhoneActivity.class);
        expect(a -> nav().toSetPaymentPassword(a), SetPaymentPasswordActivity.class);
        expect(a -> nav().toCommentSubmit(a, "星辰战纪", 1), CommentSubmitActivity.class, "extra_game_name", "星辰战纪", "extra_game_id", 1);
        expect(a -> nav().toCouponList(a), CouponListActivity.class);
        expect(a -> nav().toDeleteGameList(a), DeleteGameListActivity.class);
        expect(a -> nav().toFeedBack(a), FeedBackActivity.class);
        expect(a -> nav().toGameTaskActivity(a), GameTaskActivity.class);
        expect(a -> nav().toGameTaskDetailFragment(a, 9, true), GameTaskPictureFragment.class, "extra_game_task_detail_id", 9, "extra_game_task_is_missionid", true);
        expect(a -> nav().toMyPlayedGameList(a, 1), MyPlayedGameListFragment.class, "toWhere", 1);
        // The argument 1 is not checked; only the target fragment is asserted.
        expect(a -> nav().toTradeVerifyCode(a, 1), TradeVerifyFragment.class);
        expect(a -> nav().toUserDetailInfo(a), UserDetailInfoActivity.class);
        // The wallet opens with the url that WalletActivity.getUrl() returns and webType 1, unlike
        // the webType 2 chosen by the x5 query earlier.
        expect(a -> nav().toWallet(a), WalletActivity.class, "url", WalletActivity.getUrl(), "webType", 1);
        // The final argument 424242 is not among the checked extras; the others map one to one
        // onto extra_* keys.
        expect(a -> nav().toOrderConfirm(a, 1, "星辰战纪", 11, "标题", "描述", 100, "cover", "pkg", 424242), OrderConfirmActivity.class,
                "extra_game_id", 1, "extra_game_name", "星辰战纪", "extra_inventory_id", 11, "extra_inventory_title", "标题",
                "extra_inventory_desc", "描述", "extra_inventory_price", 100, "extra_inventory_cover_url", "cover", "extra_game_bundle_id", "pkg");
        // open to all
        expect(a -> nav().toAbout(a), AboutFragment.class);
        // The appeal page opens in the generic web view with ServerUrls.getAppealUrl() and webType
        // 1.
        expect(a -> nav().toAccountAppeal(a), RAWebViewActivity.class, "url", ServerUrls.getAppealUrl(), "webType", 1);
        // The three toAccountBaseInfoStep overloads are told apart by toWhere: the child-user
        // overload sets 2, the TradeItem overload 1 and the name/icon overload 3.
        expect(a -> nav().toAccountBaseInfoStep(a, 12, 2), StepAccountBaseInfoFragment.class, "extra_child_user_id", 12, "toWhere", 2);
        TradeItem item = new TradeItem();
        // The same TradeItem instance is passed and compared with equals; the id 12 is not checked
        // in this overload.
        expect(a -> nav().toAccountBaseInfoStep(a, item, 12), StepAccountBaseInfoFragment.class, "extra_inventory_model", item, "toWhere", 1);
        expect(a -> nav().toAccountBaseInfoStep(a, 12, "星辰战纪", "icon"), StepAccountBaseInfoFragment.class, "extra_child_user_id", 12,
                "extra_game_name", "星辰战纪", "extra_game_icon_url", "icon", "toWhere", 3);
        expect(a -> nav().toAccountCancellation(a), ACCheckFragment.class);
        expect(a -> nav().toAccountCancellationConfirm(a), ACConfirmFragment.class);
        String[] icons = {"i1"};
        // assertEquals on arrays falls back to reference equality, so this passes only if the
        // extras hold the very array that was passed in; the same holds for labels below.
        expect(a -> nav().toAccountCancellationGames(a, icons), ACGameAccountFragment.class, "extra_game_icon_urls", icons);
        expect(a -> nav().toAccountCancellationSuccess(a), ACSuccessFragment.class);
        expect(a -> nav().toBGCouponList(a, 1, "星辰战纪"), BGCouponListFragment.class, "extra_game_id", 1, "extra_game_name", "星辰战纪");
        expect(a -> nav().toGCouponList(a, 1, "星辰战纪"), GCouponListFragment.class, "extra_game_id", 1, "extra_game_name", "星辰战纪");
        expect(a -> nav().toCGTimeHistory(a), CGTimeHistoryFragment.class);
        CateLabelInfo[] labels = {new CateLabelInfo(4, "角色扮演")};
        expect(a -> nav().toCateMoreActivity(a, "分类", labels, 4), CateMoreActivity.class, "extra_title", "分类", "extra_label_id_list", labels, "extra_label_id", 4);
        expect(a -> nav().toCloudGameDetailActivity(a, 3, "o1", "pkg"), CGDetailActivity.class, "extra_game_id", 3, "extra_could_game_order_id", "o1", "extra_game_bundle_id", "pkg");
        // The trailing null argument adds no checked extra, and the comment id must be the Long
        // 9L.
        expect(a -> nav().toCommentDetailActivity(a, 1, 9L, null), CommentDetailActivity.class, "extra_comment_detail_gameId", 1, "extra_comment_detail_id", 9L);
        expect(a -> nav().toCompensationActivity(a), CompensationActivity.class);
        expect(a -> nav().toCompensationGameActivity(a, 3), CompensationGameActivity.class, "extra_game_id", 3);
        expect(a -> nav().toCompensationPkg(a, "补偿"), CompensationPkgFragment.class, "content", "补偿");
        expect(a -> nav().toCouponActList(a), CouponActListFragment.class);
        expect(a -> nav().toCreditsPrizeDetail(a, 8, "cover"), CreditPrizeDetailFragment.class, "extra_prize_id", 8, "extra_cover", "cover");
        expect(a -> nav().toCreditsPrizeList(a), PrizeCreditsListFragment.class);
        expect(a -> nav().toDetailCoupon(a, 4), CouponDetailFragment.class, "extra_act_id", 4);
        expect(a -> nav().toDetailTopUpPkg(a, 1, 2), TopUpPkgDetailFragment.class, "extra_game_id", 1, "extra_rechargepackage_id", 2);
        expect(a -> nav().toFeedResponseFragment(a), FeedBackResponseFragment.class);
        expect(a -> nav().toFocusMsgList(a, 1), FocusMsgListActivity.class, "extra_select_tab", 1);
        // The null argument is skipped; tab 2 and auto-download true are stored under
        // extra_game_detail_* keys.
        expect(a -> nav().toGameDetailInfo(a, 4, null, "ev", "btn", 2, true), GameDetailActivity.class, "extra_game_id", 4,
                "extra_track_event_name", "ev", "extra_track_event_page_name", "btn", "extra_game_detail_tab", 2, "extra_game_detail_auto_download", true);
        // H5 detail reuses GameDetailActivity and differs only by extra_is_h5_game_type true.
        expect(a -> nav().toH5Detail(a, 4, "ev"), GameDetailActivity.class, "extra_game_id", 4, "extra_is_h5_game_type", true);
        expect(a -> nav().toGameHistory(a), MyGameListActivity.class);
        ArrayList<GameInfo> games = new ArrayList<>(Arrays.asList(new GameInfo()));
        // ArrayList equals compares elements, so the list read from the extras must hold the same
        // GameInfo objects in the same order.
        expect(a -> nav().toGameMoreList(a, "热门", games), HomeGameListMoreActivity.class, "extra_game_title", "热门", "extra_game_list", games);
        // This key is "autoselecttab" with no underscores, unlike "auto_select_tab" used for
        // MyGoodsFragment and ActivitiesFragment.
        expect(a -> nav().toGameRank(a, 1), GameRankFragment.class, "autoselecttab", 1);
        expect(a -> nav().toGameSearch(a, "星辰"), GameSearchActivity.class, "search_key_word", "星辰");
        // Same id and flag as the task picture fragment above, but stored under
        // extra_game_task_detail rather than extra_game_task_is_missionid.
        expect(a -> nav().toGameTaskDetailActivity(a, 9, true), GameTaskDetailActivity.class, "extra_game_task_detail_id", 9, "extra_game_task_detail", true);
        // The game-task list opens ActivitiesFragment on its first tab.
        expect(a -> nav().toGameTaskList(a), ActivitiesFragment.class, "auto_select_tab", 0);
        ArrayList<GameTaskChildAccountInfo> children = new ArrayList<>();
        // The empty child list still has to arrive, since an absent key would read as null and
        // fail against the empty list.
        expect(a -> nav().toGameTaskUploadFragment(a, children, "说明", 9), GameTaskUploadFragment.class, "extra_game_task_message", "说明",
                "extra_game_task_misson_id", 9, "extra_game_task_child_list", children);
        GameLabel label = new GameLabel();
        label.setLabelName("策略");
        label.setGamelabelId(6);
        // The label's name and id are copied into two separate extras rather than the label object
        // being passed.
        expect(a -> nav().toGameTypeSearch(a, label), GameTypeSearchActivity.class, "game_type", "策略", "game_type_id", 6);
        expect(a -> nav().toH5AccessTest(a), H5AccessTestFragment.class);
        expect(a -> nav().toHome(a, 2), HomeActivity.class, "extra_select_tab", 2);
        expect(a -> nav().toInventorySearch(a, "星辰"), SearchInventoryFragment.class, "extra_inventory_searchword", "星辰");
        expect(a -> nav().toInviteFriend(a), InvitationActivity.class);
        expect(a -> nav().toMyCredits(a, 1), MyCreditsFragment.class, "autoselecttab", 1);
        expect(a -> nav().toMyPackage(a), MyPackageFragment.class);
        expect(a -> nav().toNewGameDetail(a, 6, false, "p"), NewGameDetailActivity.class, "extra_game_id", 6, "extra_set_follow_game", false, "extra_from_page_game", "p");
        // Unlike the router default ("1,2", tab 0), the explicit range "1" and tab 1 are passed
        // through as given.
        expect(a -> nav().toNewGameList(a, "1", 1), NewGameListActivity.class, "new_game_list_range", "1", "selected_tab", 1);
        // The trailing 1 is not checked; only the title extra is asserted.
        expect(a -> nav().toNickNameActivity(a, "昵称", 1), SetNickNameActivity.class, "extra_title", "昵称");
        // The inventory id stays the String "11" while the game id is an int.
        expect(a -> nav().toProductDetailActivity(a, "11", 1), ProductDetailActivity.class, "extra_inventory_id", "11", "extra_game_id", 1);
        expect(a -> nav().toPropsAppealRecord(a, "o"), PropsAppealRecordFragment.class, "extra_order_id", "o");
        expect(a -> nav().toPropsAppealSuccess(a, "o"), PropsAppealSuccessFragment.class, "extra_order_id", "o");
        expect(a -> nav().toPropsCancelSuccess(a, "o"), PropsCancelSuccessFragment.class, "extra_order_id", "o");
        expect(a -> nav().toPropsConfirmReceiptSuccess(a, "o"), PropsConfirmReceiptSuccessFragment.class, "extra_order_id", "o");
        expect(a -> nav().toPropsDetail(a, 5L, true), PropsDetailFragment.class, "props_id", 5L, "hide_order", true);
        expect(a -> nav().toPropsList(a), PropsListFragment.class);
        // The merchant page url comes from ServerUrls.getMerchantLayerUrl for the merchant id;
        // webType is not checked here.
        expect(a -> nav().toPropsMerchantDetailWeb(a, "m1"), RAWebViewActivity.class, "url", ServerUrls.getMerchantLayerUrl("m1"));
        // num 2 is the last argument and, like delivery_day, is stored as an Integer.
        expect(a -> nav().toPropsOrderAppeal(a, "o", "道具", "u", "商家", 3, 6.5f, 2), PropsOrderAppealFragment.class, "extra_order_id", "o",
                "extra_title", "道具", "url", "u", "merchant", "商家", "delivery_day", 3, "price", 6.5f, "num", 2);
        expect(a -> nav().toRecommendGameList(a), RecommendGameListActivity.class);
        expect(a -> nav().toRecycleCompletedFragment(a), RecycleCompletedFragment.class);
        RecycleOrderInfo order = new RecycleOrderInfo("r1", 100L, "子账号", "icon", "星辰战纪");
        // The RecycleOrderInfo built above is compared with equals against the stored extra.
        expect(a -> nav().toRecycleConfirmFragment(a, order), RecycleConfirmFragment.class, "extra_recycle_order", order);
        expect(a -> nav().toResetUserPhone(a, "1234"), ResetUserPhoneFragment.class, "extra_key_vcode", "1234");
        expect(a -> nav().toScoreCenterActivity(a), CreditCenterActivity.class);
        expect(a -> nav().toSearchMoreActivity(a, "更多"), GameSearchMoreActivity.class, "extra_title", "更多");
        ArrayList<SpecialTopicInfo> topics = new ArrayList<>(Arrays.asList(new SpecialTopicInfo()));
        expect(a -> nav().toSearchTopicList(a, topics), GameSearchTopicListActivity.class, "extra_search_theme_list", topics);
        expect(a -> nav().toSelectChildAccountStep(a, "pkg", 1), StepSelectChildAccountFragment.class, "extra_game_bundle_id", "pkg", "toWhere", 1);
        expect(a -> nav().toSingleInventoryList(a, "星辰战纪", 1), SingleInventoryListFragment.class, "extra_game_name", "星辰战纪", "extra_game_id", 1);
        expect(a -> nav().toSpecialTopicDetail(a, 2, "home"), SpecialTopicDetailFragment.class, "extra_theme_id", 2, "extra_theme_fromwhere", "home");
        expect(a -> nav().toSplashActivity(a), SplashActivity.class);
        TradeGameInfo tradeGame = new TradeGameInfo();
        expect(a -> nav().toStepCompletedFragment(a, tradeGame), StepCompletedFragment.class, "extra_trade_game_info", tradeGame);
        expect(a -> nav().toTcgGameDetailActivity(a, 3), TcgGameDetailActivity.class, "extra_game_id", 3);
        // The final argument 1 is not checked; title, content, hint and max length 20 are.
        expect(a -> nav().toTextEditFragment(a, "标题", "内容", "提示", 20, 1), TextEditFragment.class, "extra_title", "标题",
                "extra_content", "内容", "extra_hint", "提示", "extra_max_length", 20);
        expect(a -> nav().toTimeLimitList(a), TimeLimitListFragment.class);
        expect(a -> nav().toTradeResult(a, 1, "pkg"), TradeResultActivity.class, "extra_game_id", 1, "extra_game_bundle_id", "pkg");
        // Links opened before the protocol is accepted go to ProtocolWebActivity rather than the
        // generic web view.
        expect(a -> nav().toWebViewWhenAgreeProtocolBefore(a, "https://example.com/agree"), ProtocolWebActivity.class, "url", "https://example.com/agree");
    }
}
