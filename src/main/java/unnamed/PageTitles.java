/*
 * Maps the current screen (an activity, fragment or dialog) to a localized page name and hands it
 * to a callback, sometimes with a second detail value. Each public track method picks a callback
 * singleton and delegates to a collect method. That method tests the screen's runtime class in an
 * instanceof chain and calls the callback only on the first match; unmatched screens produce no
 * call. Web-view activities are checked only by their loaded URL against the FAQ address, and
 * their callback receives just the name. No fields are kept, so calls may come in any order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.app.FixedDialogFragment;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.client.act.ActFragment;
import com.fenrelor.syb.client.act.ActListFragment;
import com.fenrelor.syb.client.act.ActivitiesFragment;
import com.fenrelor.syb.client.act.CouponActListFragment;
import com.fenrelor.syb.client.act.TimeLimitListFragment;
import com.fenrelor.syb.client.act.TopUpPkgDetailFragment;
import com.fenrelor.syb.client.cate.CateFragmentV2;
import com.fenrelor.syb.client.cate.CateMoreActivity;
import com.fenrelor.syb.client.cate.page.BTH5Activity;
import com.fenrelor.syb.client.cg.CGListFragment;
import com.fenrelor.syb.client.comm.MorePageActivity;
import com.fenrelor.syb.client.credit.MyCreditsFragment;
import com.fenrelor.syb.client.credit.PrizeCreditsListFragment;
import com.fenrelor.syb.client.game.FocusMsgListActivity;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.game.HomeGameListMoreActivity;
import com.fenrelor.syb.client.game.NewGameListActivity;
import com.fenrelor.syb.client.game.SpecialTopicDetailFragment;
import com.fenrelor.syb.client.game.SpecialTopicListFragment;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.gameservice.GameServiceFragment;
import com.fenrelor.syb.client.myself.ForgetPasswordActivity;
import com.fenrelor.syb.client.myself.InvitationActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;
import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;
import com.fenrelor.syb.client.myself.UserDetailInfoActivity;
import com.fenrelor.syb.client.myself.WalletActivity;
import com.fenrelor.syb.client.myself.cloudgame.CGTimeActivity;
import com.fenrelor.syb.client.myself.cloudgame.CGTimeHistoryFragment;
import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import com.fenrelor.syb.client.myself.feedback.FeedBackActivity;
import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;
import com.fenrelor.syb.client.rank.GameRankFragment;
import com.fenrelor.syb.client.scorecenter.CreditCenterActivity;
import com.fenrelor.syb.client.search.GameSearchActivity;
import com.fenrelor.syb.client.tcg.TCGListFragment;
import com.fenrelor.syb.client.tcg.TcgGameDetailActivity;
import com.fenrelor.syb.client.tcg.TcgQueueDetailActivity;
import com.fenrelor.syb.client.trade.MySoldInventoryListFragment;
import com.fenrelor.syb.client.trade.OrderConfirmActivity;
import com.fenrelor.syb.client.trade.ProductDetailActivity;
import com.fenrelor.syb.client.trade.SearchInventoryFragment;
import com.fenrelor.syb.client.trade.SingleInventoryListFragment;
import com.fenrelor.syb.client.trade.TradeFragment;
import com.fenrelor.syb.client.trade.TradeResultActivity;
import com.fenrelor.syb.client.trade.props.PropsAppealRecordFragment;
import com.fenrelor.syb.client.trade.props.PropsDetailFragment;
import com.fenrelor.syb.client.trade.props.PropsListFragment;
import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.client.trade.props.PropsOrderFragment;
import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.widget.dialog.AdPopupDialog;
import com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog;
import com.fenrelor.syb.widget.dialog.GetCouponPkgDialog;

public final class PageTitles {

    /**
     * Reports an activity through the title callbacks. The intrinsic check rejects a null context
     * before any routing. For a web-view activity, both the web view and its current URL must be
     * non-null, because the checks below throw instead of skipping. A page with no URL loaded yet
     * therefore fails here rather than being ignored.
     */
    public final void trackActivity(BaseActivity context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (!(context instanceof RAWebViewActivity)) {
            // The early return keeps non-web activities away from the cast below;
            // ActivityTitleFallbackCallback receives a name plus an optional detail.
            collectActivityPageName(context, ActivityTitleFallbackCallback.INSTANCE);
            return;
        }
        RAWebViewActivity rAWebViewActivity = (RAWebViewActivity) context;
        BridgeWebView webView = rAWebViewActivity.getWebView();
        Intrinsics.checkExpressionValueIsNotNull(webView, "context.webView");
        String url = webView.getUrl();
        Intrinsics.checkExpressionValueIsNotNull(url, "context.webView.url");
        // collectFaqPageName takes a one-argument function, so this callback gets only the page
        // name and no detail is ever sent for web pages.
        collectFaqPageName(rAWebViewActivity, url, ActivityTitleCallback.INSTANCE);
    }

    /**
     * Reports only the five tab-level fragments known to collectMainFragmentPageName, through
     * MainFragmentTitleCallback. Any other fragment, including every class in the secondary chain,
     * triggers nothing.
     */
    public final void trackFragmentTitle(BaseFragment context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        collectMainFragmentPageName(context, MainFragmentTitleCallback.INSTANCE);
    }

    /**
     * Walks the secondary-fragment chain and delivers matches to PageTrackFunction. trackFragment
     * walks the same chain with FragmentTitleFallbackCallback, so the two differ only in which
     * callback receives the result.
     */
    public final void trackFragmentName(BaseFragment context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        collectFragmentPageName(context, PageTrackFunction.INSTANCE);
    }

    /**
     * Same tab-fragment chain as trackFragmentTitle, but a match goes to FragmentDetailCallback
     * instead.
     */
    public final void trackMainFragment(BaseFragment context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        collectMainFragmentPageName(context, FragmentDetailCallback.INSTANCE);
    }

    /**
     * Mirrors trackActivity step for step, including the non-null requirements on the web view and
     * its URL. Matches go to ActivityUrlFallbackCallback for ordinary activities and to
     * WebActivityUrlCallback for FAQ pages.
     */
    public final void trackActivityUrl(BaseActivity context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (!(context instanceof RAWebViewActivity)) {
            collectActivityPageName(context, ActivityUrlFallbackCallback.INSTANCE);
            return;
        }
        RAWebViewActivity rAWebViewActivity = (RAWebViewActivity) context;
        BridgeWebView webView = rAWebViewActivity.getWebView();
        Intrinsics.checkExpressionValueIsNotNull(webView, "context.webView");
        String url = webView.getUrl();
        Intrinsics.checkExpressionValueIsNotNull(url, "context.webView.url");
        collectFaqPageName(rAWebViewActivity, url, WebActivityUrlCallback.INSTANCE);
    }

    /**
     * A fragment outside the secondary chain, such as one of the tab fragments, produces no
     * callback here.
     */
    public final void trackFragment(BaseFragment context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        collectFragmentPageName(context, FragmentTitleFallbackCallback.INSTANCE);
    }

    /**
     * Reports the dialog through DialogTitleCallback, using the three-class check in
     * collectDialogPageName.
     */
    public final void trackDialog(FixedDialogFragment context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        collectDialogPageName(context, DialogTitleCallback.INSTANCE);
    }

    /**
     * Same three-class check as trackDialog, with the match delivered to DialogDetailCallback.
     */
    public final void trackDialogSecondary(FixedDialogFragment context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        collectDialogPageName(context, DialogDetailCallback.INSTANCE);
    }

    /**
     * Tests the activity against a fixed ordered list of classes, and the first instanceof match
     * wins. A subclass placed after its superclass would therefore be reported under the
     * superclass's name. An activity matching none of the classes falls through with no callback,
     * so a new screen is only tracked once a branch is added. Most branches pass null as the
     * detail. Three supply one: HomeGameListMoreActivity its intent's extra_game_title extra,
     * GameDetailActivity its game id as text, and ProductDetailActivity its inventory id.
     */
    public final void collectActivityPageName(BaseActivity baseActivity, Function2<? super String, ? super String, Unit> function2) {
        // Every name is read through the activity's own getString, so it comes from that context's
        // resources and follows its current configuration.
        if (baseActivity instanceof LoginActivity) {
            String string = baseActivity.getString(R.string.login_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.login_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof ForgetPasswordActivity) {
            String string = baseActivity.getString(R.string.password_reset_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.password_reset_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof UserDetailInfoActivity) {
            String string = baseActivity.getString(R.string.personal_set_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.personal_set_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof WalletActivity) {
            String string = baseActivity.getString(R.string.my_wallet_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.my_wallet_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof CouponListActivity) {
            String string = baseActivity.getString(R.string.my_coupon_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.my_coupon_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof CreditCenterActivity) {
            String string = baseActivity.getString(R.string.integration_center_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026.integration_center_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof InvitationActivity) {
            String string = baseActivity.getString(R.string.invitation_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.invitation_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof MyGameListActivity) {
            String string = baseActivity.getString(R.string.my_game_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.my_game_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof CompensationActivity) {
            String string = baseActivity.getString(R.string.outage_compensation_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026outage_compensation_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof CompensationGameActivity) {
            String string = baseActivity.getString(R.string.game_compensation_detail_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026compensation_detail_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof FeedBackActivity) {
            String string = baseActivity.getString(R.string.feedback_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.feedback_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof FocusMsgListActivity) {
            String string = baseActivity.getString(R.string.message_center_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.message_center_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof GameSearchActivity) {
            String string = baseActivity.getString(R.string.game_search_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.game_search_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof NewGameListActivity) {
            String string = baseActivity.getString(R.string.newgame_list_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.newgame_list_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof BTH5Activity) {
            String string = baseActivity.getString(R.string.bt_h5_gamelist_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.bt_h5_gamelist_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof MorePageActivity) {
            // Matching MorePageActivity ends the chain even when nothing is reported. For any
            // provider type other than 1, including 0, the callback is not called and no later
            // branch is tried. The != 0 test adds nothing beyond == 1.
            MorePageActivity morePageActivity = (MorePageActivity) baseActivity;
            // Only the gift list provider (type 1) is tracked
            if (morePageActivity.getCurrentProviderType() != 0 && morePageActivity.getCurrentProviderType() == 1) {
                String string = baseActivity.getString(R.string.gamegift_list_page);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.gamegift_list_page)");
                function2.invoke(string, null);
            }
        } else if (baseActivity instanceof HomeGameListMoreActivity) {
            String string = baseActivity.getString(R.string.game_recommend_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.game_recommend_page)");
            // getStringExtra returns null when the intent lacks extra_game_title, so this detail
            // can still be null, just like in the branches that pass null outright.
            function2.invoke(string, ((HomeGameListMoreActivity) baseActivity).getIntent().getStringExtra("extra_game_title"));
        } else if (baseActivity instanceof GameDetailActivity) {
            String string = baseActivity.getString(R.string.game_detail_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.game_detail_page)");
            // String.valueOf turns the game id into text; for example, an id of 1024 is passed as
            // "1024".
            function2.invoke(string, String.valueOf(((GameDetailActivity) baseActivity).getMGameId()));
        } else if (baseActivity instanceof CateMoreActivity) {
            String string = baseActivity.getString(R.string.classify_list_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.classify_list_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof ProductDetailActivity) {
            String string = baseActivity.getString(R.string.trademerchandise_detail_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026emerchandise_detail_page)");
            // The inventory id is passed without conversion, so it must already be a String to fit
            // the callback's second parameter.
            function2.invoke(string, ((ProductDetailActivity) baseActivity).getInventoryId());
        } else if (baseActivity instanceof OrderConfirmActivity) {
            String string = baseActivity.getString(R.string.trademerchandise_pay_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026rademerchandise_pay_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof TradeResultActivity) {
            String string = baseActivity.getString(R.string.trademerchandise_pay_success_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026handise_pay_success_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof CGTimeActivity) {
            String string = baseActivity.getString(R.string.my_yungametime_detail_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026_yungametime_detail_page)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof TcgGameDetailActivity) {
            String string = baseActivity.getString(R.string.tcg_game_detail);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.tcg_game_detail)");
            function2.invoke(string, null);
        } else if (baseActivity instanceof TcgQueueDetailActivity) {
            String string = baseActivity.getString(R.string.tcg_game_queue_detail);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.tcg_game_queue_detail)");
            function2.invoke(string, null);
        }
    }

    /**
     * Same first-match scheme as the activity chain, applied to the main tab fragments. Every
     * branch passes null as the detail, and any other fragment falls through silently.
     */
    public final void collectMainFragmentPageName(BaseFragment baseFragment, Function2<? super String, ? super String, Unit> function2) {
        if (baseFragment instanceof CateFragmentV2) {
            String string = baseFragment.getString(R.string.classify_main_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.classify_main_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof MySelfFragment) {
            String string = baseFragment.getString(R.string.home_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.home_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof GameListFragment) {
            String string = baseFragment.getString(R.string.game_main_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.game_main_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof ActFragment) {
            String string = baseFragment.getString(R.string.welfare_main_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.welfare_main_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof TradeFragment) {
            String string = baseFragment.getString(R.string.trade_main_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.trade_main_page)");
            function2.invoke(string, null);
        }
    }

    /**
     * First-match instanceof chain over secondary fragments. Two branches attach an id as text:
     * SpecialTopicDetailFragment its theme id and SingleInventoryListFragment its game id. Two
     * other branches match a class but report only under a condition. When that condition fails,
     * the chain still stops there, so a later branch never gets a second chance at the same
     * fragment.
     */
    public final void collectFragmentPageName(BaseFragment baseFragment, Function2<? super String, ? super String, Unit> function2) {
        if (baseFragment instanceof RegisterWithPhoneFragment) {
            String string = baseFragment.getString(R.string.mobilephone_regist_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026.mobilephone_regist_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof RegisterWithAccountFragment) {
            String string = baseFragment.getString(R.string.username_regist_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.username_regist_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof MyCreditsFragment) {
            String string = baseFragment.getString(R.string.my_integration_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.my_integration_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof GameServiceFragment) {
            String string = baseFragment.getString(R.string.newservice_list_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.newservice_list_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof GameRankFragment) {
            String string = baseFragment.getString(R.string.game_rank_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.game_rank_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof SpecialTopicListFragment) {
            String string = baseFragment.getString(R.string.seminar_list_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.seminar_list_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof SpecialTopicDetailFragment) {
            String string = baseFragment.getString(R.string.seminar_detail_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.seminar_detail_page)");
            // The theme id goes through String.valueOf; for example, theme 7 is reported as "7".
            function2.invoke(string, String.valueOf(((SpecialTopicDetailFragment) baseFragment).getThemeId()));
        } else if (baseFragment instanceof CouponActListFragment) {
            String string = baseFragment.getString(R.string.coupon_list_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.coupon_list_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof ActivitiesFragment) {
            String string = baseFragment.getString(R.string.gameactivity_list_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.gameactivity_list_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof TopUpPkgDetailFragment) {
            String string = baseFragment.getString(R.string.gamegift_detail_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.gamegift_detail_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof PrizeCreditsListFragment) {
            String string = baseFragment.getString(R.string.integration_mall_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.integration_mall_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof SearchInventoryFragment) {
            String string = baseFragment.getString(R.string.trade_search_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.trade_search_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof SingleInventoryListFragment) {
            String string = baseFragment.getString(R.string.gametrade_list_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.gametrade_list_page)");
            // Like the theme id above, the game id is converted with String.valueOf, so this
            // branch always sends text and never passes null as the detail.
            function2.invoke(string, String.valueOf(((SingleInventoryListFragment) baseFragment).getGameId()));
        } else if (baseFragment instanceof ActListFragment) {
            // Only type 1 is named. Any other type, for example 2, ends the chain here with no
            // callback.
            if (((ActListFragment) baseFragment).getType() == 1) {
                String string = baseFragment.getString(R.string.platformactivity_list_page);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026atformactivity_list_page)");
                function2.invoke(string, null);
            }
        } else if (baseFragment instanceof MySoldInventoryListFragment) {
            // Only a user id of 0 is reported. With any other id, for example 42, this branch
            // matches the class but sends nothing.
            if (((MySoldInventoryListFragment) baseFragment).getUserId() == 0) {
                String string = baseFragment.getString(R.string.my_merchandise_page);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.my_merchandise_page)");
                function2.invoke(string, null);
            }
        } else if (baseFragment instanceof PropsOrderDetailFragment) {
            String string = baseFragment.getString(R.string.ingameitem_order_detail_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026meitem_order_detail_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof PropsDetailFragment) {
            String string = baseFragment.getString(R.string.ingameitem_detail_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.ingameitem_detail_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof PropsOrderFragment) {
            String string = baseFragment.getString(R.string.ingameitem_order_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.ingameitem_order_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof PropsAppealRecordFragment) {
            String string = baseFragment.getString(R.string.ingameitem_complaint_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026ngameitem_complaint_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof PropsListFragment) {
            String string = baseFragment.getString(R.string.ingameitem_list_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.ingameitem_list_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof TimeLimitListFragment) {
            String string = baseFragment.getString(R.string.special_discount_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.special_discount_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof CGListFragment) {
            String string = baseFragment.getString(R.string.cloudgaming_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.cloudgaming_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof CGTimeHistoryFragment) {
            String string = baseFragment.getString(R.string.my_yungametime_timedetail_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026gametime_timedetail_page)");
            function2.invoke(string, null);
        } else if (baseFragment instanceof TCGListFragment) {
            String string = baseFragment.getString(R.string.tcg_game_list);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.tcg_game_list)");
            function2.invoke(string, null);
        }
    }

    /**
     * Only three dialog classes are recognized, all with a null detail. Any other
     * FixedDialogFragment produces no callback.
     */
    public final void collectDialogPageName(FixedDialogFragment fixedDialogFragment, Function2<? super String, ? super String, Unit> function2) {
        if (fixedDialogFragment instanceof AdPopupDialog) {
            String string = fixedDialogFragment.getString(R.string.start_window_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.start_window_page)");
            function2.invoke(string, null);
        } else if (fixedDialogFragment instanceof FirstLaunchCouponDialog) {
            String string = fixedDialogFragment.getString(R.string.freefirstcharge_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.freefirstcharge_page)");
            function2.invoke(string, null);
        } else if (fixedDialogFragment instanceof GetCouponPkgDialog) {
            String string = fixedDialogFragment.getString(R.string.freefirstcharge_recommend_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026rstcharge_recommend_page)");
            function2.invoke(string, null);
        }
    }

    /**
     * The match is a case-sensitive substring test (ignoreCase is false). The name is reported
     * whenever the web view URL contains the FAQ URL anywhere, not only as a prefix, so a page URL
     * that adds query parameters after it still matches. getTxyFaqUrl must not return null,
     * because the intrinsic check throws in that case. A URL that does not contain it produces no
     * callback.
     */
    public final void collectFaqPageName(RAWebViewActivity rAWebViewActivity, String url, Function1<? super String, Unit> coroutineFunction) {
        String faqUrl = ServerUrls.getTxyFaqUrl();
        Intrinsics.checkExpressionValueIsNotNull(faqUrl, "TTWebUtil.getFAQPath()");
        // Only web pages under the FAQ path count as the customer service page
        if (StringsKt.contains((CharSequence) url, (CharSequence) faqUrl, false)) {
            String string = rAWebViewActivity.getString(R.string.my_customerservice_page);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026.my_customerservice_page)");
            coroutineFunction.invoke(string);
        }
    }
}
