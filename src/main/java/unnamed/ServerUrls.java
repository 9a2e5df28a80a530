/*
 * Maps each server endpoint or web page the app uses to an address string. Most methods choose
 * between two hard-coded values using the debug-service flag that NetworkStatus, fetched from
 * ServiceLocator, reports at the moment of the call. Nothing is cached, so changing that flag
 * changes what the next flag-dependent call returns. Some results are full addresses, while others
 * are only a path that a caller must join to a host; a few fill in arguments or return a format
 * template. A handful return one address whatever the flag says, and no state is kept, so the
 * methods can be called in any order.
 */
package unnamed;

import java.util.Locale;

/**
 * Has no fields and only static methods, so every result is rebuilt on each call and never depends
 * on earlier calls.
 */
public class ServerUrls {
    /**
     * Returns a path, not a full address, so the caller must put a scheme and host in front. The
     * debug fragment begins with a colon and a port, so it has to be appended straight after a
     * bare host with no port or slash. For a host H, the debug value gives
     * H:8005/portal/rest/api/discounts/book/get.shtml and the release value gives
     * H/coupon/rest/.... The service segment also changes, from portal in debug to coupon in
     * release.
     */
    public static String getDiscountBookUrl() {
        // NetworkStatus is looked up through ServiceLocator on every call rather than stored, so
        // this needs a registered NetworkStatus each time it runs.
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8005/portal/rest/api/discounts/book/get.shtml" :
                "/coupon/rest/api/discounts/book/get.shtml";
    }

    /**
     * Unlike the coupon fragments, both branches are complete page addresses, so callers use the
     * result as is without adding a host.
     */
    public static String getTradeNoticeUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://tg-test.gamehub.example/gh/trade_notice.html" :
                "https://tg.gamehub.example/gh/trade_notice.html";
    }

    /**
     * Returns exactly the same two strings as getCouponGrantPortalUrl, so an edit to one leaves
     * the other unchanged unless both are updated.
     */
    public static String getCouponGrantUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8005/portal/rest/api/coupon/grant.shtml" :
                "/coupon/rest/api/coupon/grant.shtml";
    }

    /**
     * Relative like the coupon paths, but the rpay segment is the same in both branches and only
     * the debug port prefix of 8003 is added.
     */
    public static String getRpayDealUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8003/rpay/account/deal/restDeal.shtm" :
                "/rpay/account/deal/restDeal.shtm";
    }

    /**
     * Follows the coupon fragment rule: in debug, port 8005 with the portal segment; in release,
     * the coupon segment with no port.
     */
    public static String getCouponGrantByRuleUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8005/portal/rest/api/coupon/grantByRule.shtml" :
                "/coupon/rest/api/coupon/grantByRule.shtml";
    }

    public static String getTradeAgreementUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://tg-test.gamehub.example/gh/jy_xy.html" :
                "https://tg.gamehub.example/gh/jy_xy.html";
    }

    public static String getDiscountUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8005/portal/rest/api/discounts/get.shtml" :
                "/coupon/rest/api/discounts/get.shtml";
    }

    /**
     * Integral endpoints use port 8007 in debug and swap the integral segment for portal, so H
     * joined to this gives H:8007/portal/rest/api/exchange/... in debug.
     */
    public static String getConsigneeInfoUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/exchange/getconsigneeinfo.shtml" :
                "/integral/rest/api/exchange/getconsigneeinfo.shtml";
    }

    public static String getDiscountListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8005/portal/rest/api/discounts/list.shtml" :
                "/coupon/rest/api/discounts/list.shtml";
    }

    /**
     * Same integral rule as getConsigneeInfoUrl; only the last two path segments tell the
     * game-mission endpoints apart.
     */
    public static String getGameTaskDetailUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/gamemission/picgamemissioninfo.shtml" :
                "/integral/rest/api/gamemission/picgamemissioninfo.shtml";
    }

    public static String getGameTaskPicListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/gamemission/picgamemissionrecord.shtml" :
                "/integral/rest/api/gamemission/picgamemissionrecord.shtml";
    }

    public static String getSignInTodayUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/signin/signintoday.shtml" :
                "/integral/rest/api/signin/signintoday.shtml";
    }

    public static String getGameTaskStateUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/gamemission/joininpicgamemission.shtml" :
                "/integral/rest/api/gamemission/joininpicgamemission.shtml";
    }

    public static String getSignInRecordUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/signin/getsigninrecord.shtml" :
                "/integral/rest/api/signin/getsigninrecord.shtml";
    }

    /**
     * Welfare paths keep the welfare segment in both branches and only gain the 8007 port in
     * debug, unlike the integral paths where portal replaces the segment.
     */
    public static String getGameActListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/welfare/rest/api/gameAct/listAct.shtml" :
                "/welfare/rest/api/gameAct/listAct.shtml";
    }

    public static String getUserMissionDetailUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/mission/usermissiondetail.shtml" :
                "/integral/rest/api/mission/usermissiondetail.shtml";
    }

    public static String getUploadTaskImageUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/gamemission/uploadpic.shtml" :
                "/integral/rest/api/gamemission/uploadpic.shtml";
    }

    /**
     * Ends with an empty accessToken query value, so the caller must append the token. Appending
     * nothing leaves the parameter present but blank.
     */
    public static String getPayHistoryUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://channeladmin-test.gamehub.example/app/pay_history/index.html?type=app&accessToken=" :
                "https://channeladmin.playzone.example/app/pay_history/index.html?type=app&accessToken=";
    }

    /**
     * Also ends with accessToken= for the caller to finish. The debug page sits two directory
     * levels deeper than the release page because the debug host serves it under an extra prefix.
     */
    public static String getWalletUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/gamehub/tg/gh/x_pay_history/index.html?type=app&accessToken=" :
                "https://tg.gamehub.example/gh/x_pay_history/index.html?type=app&accessToken=";
    }

    /**
     * Order endpoints for this group use an api-test host in debug and a separate release host;
     * the path stays the same in both.
     */
    public static String getOrderFailUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://api-test.gamehub.example/gh_ddy/order/fail" :
                "https://h5-funs.gamehub.example/gh_ddy/order/fail";
    }

    public static String getQuickFaqUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://tg-test.gamehub.example/gh/kuaijie_faq/index.html" :
                "https://tg.gamehub.example/gh/kuaijie_faq/index.html";
    }

    /**
     * Debug points to a fixed numeric host on port 8006, and release points to the SDK host. The
     * account-delete path is the same in both branches.
     */
    public static String getAccountDeleteVerifyCodeUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/account-manage/account-delete/verify-code" :
                "https://sdk.gamehub.example/account-manage/account-delete/verify-code";
    }

    public static String getAppListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/bulletin/api/get-app-list.view" :
                "https://sdk.gamehub.example/bulletin/api/get-app-list.view";
    }

    public static String getAccountDeleteSendCodeUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/account-manage/account-delete/send-code" :
                "https://sdk.gamehub.example/account-manage/account-delete/send-code";
    }

    /**
     * The path differs by environment: debug uses the sdk.server segment behind port 8001, while
     * release uses the sdk segment with no port.
     */
    public static String getCertificationUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://sdktest.gamehub.example:8001/sdk.server/gamecertificationinfo/getgameinfo.view" :
                "https://sdk.gamehub.example/sdk/gamecertificationinfo/getgameinfo.view";
    }

    public static String getAccountDeleteStatusUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/account-manage/account-delete/status" :
                "https://sdk.gamehub.example/account-manage/account-delete/status";
    }

    /**
     * Unlike most SDK entries here, the release branch uses a different host family from
     * getSdkBaseUrl, so joining paths to that base would not reproduce this address.
     */
    public static String getAntiAdditionOnlineUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/sdk/rest/user/check-online-time-v2.view" :
                "https://sdk.playzone.example/sdk/rest/user/check-online-time-v2.view";
    }

    /**
     * The gh_ddy_game list shares its hosts with the gh_ddy order and queue endpoints; only the
     * path changes.
     */
    public static String getCloudGameListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://api-test.gamehub.example/gh_ddy_game/list" :
                "https://h5-funs.gamehub.example/gh_ddy_game/list";
    }

    public static String getJsBridgeUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://tg-test.gamehub.example/pzsy/pzJS_v1.js" :
                "https://tg.gamehub.example/pzsy/pzJS_v1.js";
    }

    public static String getOrderExitUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://api-test.gamehub.example/gh_ddy/order/exit" :
                "https://h5-funs.gamehub.example/gh_ddy/order/exit";
    }

    /**
     * A full address that uses the same per-environment split as getCertificationUrl: in debug,
     * port 8001 and sdk.server; in release, the sdk segment.
     */
    public static String getExternalOrderUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://sdktest.gamehub.example:8001/sdk.server/rest/pay/order.view" :
                "https://sdk.gamehub.example/sdk/rest/pay/order.view";
    }

    public static String getOrderCheckUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://api-test.gamehub.example/gh_ddy/order/check" :
                "https://h5-funs.gamehub.example/gh_ddy/order/check";
    }

    /**
     * Absolute rpay address with port 8003 in debug, whereas getRpayDealUrl returns a relative
     * rpay path that needs a host.
     */
    public static String getOrderPayUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://sdktest.gamehub.example:8003/rpay/consume/restConsume.shtm" :
                "https://sdk.gamehub.example/rpay/consume/restConsume.shtm";
    }

    public static String getQueueExitUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://api-test.gamehub.example/gh_ddy/queue/exit" :
                "https://h5-funs.gamehub.example/gh_ddy/queue/exit";
    }

    /**
     * Props-trade endpoints all share one debug host on port 8006 and the SDK host in release,
     * with the same gh-commidity-trade path in both.
     */
    public static String merchantQQUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/gh-commidity-trade/rest/business/get-business-qq.shtml" :
                "https://sdk.gamehub.example/gh-commidity-trade/rest/business/get-business-qq.shtml";
    }

    public static String getQueueCheckUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://api-test.gamehub.example/gh_ddy/queue/check" :
                "https://h5-funs.gamehub.example/gh_ddy/queue/check";
    }

    /**
     * Same host and port split as getOrderPayUrl; the two differ only in the path under rpay.
     */
    public static String getMgOrderPayUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://sdktest.gamehub.example:8003/rpay/other/consume.shtm" :
                "https://sdk.gamehub.example/rpay/other/consume.shtm";
    }

    /**
     * The txy_game_api endpoints use the web-test host in debug and keep an identical path in
     * release.
     */
    public static String getCloudGameRemainTimeUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/txy_game_api/game/get_time" :
                "https://h5-funs.gamehub.example/txy_game_api/game/get_time";
    }

    /**
     * Debug goes to its own numeric host on port 8080, separate from the 8006 host used by the
     * other SDK services.
     */
    public static String getEventActivationUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.20:8080/event.activation.news/rest/device/event.view" :
                "https://sdk.gamehub.example/event.activation.news/rest/device/event.view";
    }

    public static String getCloudGameTimeHistoryUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/txy_game_api/game/time_record" :
                "https://h5-funs.gamehub.example/txy_game_api/game/time_record";
    }

    public static String getPointsFaqUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://tg-test.gamehub.example/gh/jifen_faq.html" :
                "https://tg.gamehub.example/gh/jifen_faq.html";
    }

    public static String getCloudGameTaskUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/txy_game_api/game/task_list" :
                "https://h5-funs.gamehub.example/txy_game_api/game/task_list";
    }

    /**
     * Integral fragment; see getConsigneeInfoUrl for how the port and segment change between
     * branches.
     */
    public static String getGoodsInfoByIdUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/exchange/getgoodsinfobyid.shtml" :
                "/integral/rest/api/exchange/getgoodsinfobyid.shtml";
    }

    /**
     * Endpoints under txy_game (without _api) share the same pair of hosts as txy_game_api but use
     * a different first path segment.
     */
    public static String getCloudGameExitUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/txy_game/order/exit" :
                "https://h5-funs.gamehub.example/txy_game/order/exit";
    }

    public static String getGoodsListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/exchange/listgoodsforapp.shtml" :
                "/integral/rest/api/exchange/listgoodsforapp.shtml";
    }

    public static String getCloudGameCheckUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://api-test.gamehub.example/gh_ddy_game/is_game" :
                "https://h5-funs.gamehub.example/gh_ddy_game/is_game";
    }

    /**
     * Props-trade rule: only the scheme, host and port change between branches.
     */
    public static String getOrderAppealUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/gh-commidity-trade/rest/api/trade-order/order-appeal.shtml" :
                "https://sdk.gamehub.example/gh-commidity-trade/rest/api/trade-order/order-appeal.shtml";
    }

    public static String getCloudGameSessionUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/txy_game/order/get_session" :
                "https://h5-funs.gamehub.example/txy_game/order/get_session";
    }

    public static String getOrderTryLockUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/txy_game/order/trylock" :
                "https://h5-funs.gamehub.example/txy_game/order/trylock";
    }

    /**
     * Formats with a fixed locale so that %d prints ASCII digits whatever the device's default
     * locale is. For example, themeId 12 gives a query of themeId=12 and -3 gives themeId=-3.
     */
    public static String getThemeUrl(int themeId) {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                String.format(Locale.CHINA, "https://tg-test.gamehub.example/gh/theme/index.html?themeId=%d", themeId) :
                String.format(Locale.CHINA, "https://tg.gamehub.example/gh/theme/index.html?themeId=%d", themeId);
    }

    public static String propsAppealRecordUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/gh-commidity-trade/rest/api/trade-order/order-appeal-detail.shtml" :
                "https://sdk.gamehub.example/gh-commidity-trade/rest/api/trade-order/order-appeal-detail.shtml";
    }

    public static String getTxyOrderCheckUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/txy_game/order/check" :
                "https://h5-funs.gamehub.example/txy_game/order/check";
    }

    /**
     * The branches point to different page paths, and only the debug one ends in a fragment route,
     * so any text a caller appends ends up inside that fragment in debug but in the path or query
     * in release.
     */
    public static String getAppealUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://tg-test.gamehub.example/gh/appeal/refer/dist/index.html#/submit_1" :
                "https://tg.gamehub.example/gh/appeal/index.html";
    }

    public static String propsDetailUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/gh-commidity-trade/rest/api/prop-details.shtml" :
                "https://sdk.gamehub.example/gh-commidity-trade/rest/api/prop-details.shtml";
    }

    public static String getTxyQueueExitUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/txy_game/queue/exit" :
                "https://h5-funs.gamehub.example/txy_game/queue/exit";
    }

    /**
     * Welfare path; the segment is kept and only the 8007 port is prefixed in debug.
     */
    public static String getWelfareInfoUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/welfare/rest/api/welfare/getWelfareInfo.shtml" :
                "/welfare/rest/api/welfare/getWelfareInfo.shtml";
    }

    public static String propsListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/gh-commidity-trade/rest/api/game-prop-list.shtml" :
                "https://sdk.gamehub.example/gh-commidity-trade/rest/api/game-prop-list.shtml";
    }

    public static String getTxyQueueCheckUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/txy_game/queue/check" :
                "https://h5-funs.gamehub.example/txy_game/queue/check";
    }

    /**
     * Same form as getWelfareInfoUrl.
     */
    public static String getWelfareActivityListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/welfare/rest/api/welfareActivity/listAct.shtml" :
                "/welfare/rest/api/welfareActivity/listAct.shtml";
    }

    public static String getPropAreaListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/gh-commidity-trade/rest/api/prop-area-list.shtml" :
                "https://sdk.gamehub.example/gh-commidity-trade/rest/api/prop-area-list.shtml";
    }

    /**
     * Lists TCG cloud games from the same host pair as getGameListUrl; only the last segment
     * differs.
     */
    public static String getTcgCloudGameListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/txy_game_api/game/tg_list" :
                "https://h5-funs.gamehub.example/txy_game_api/game/tg_list";
    }

    public static String myPropsUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/gh-commidity-trade/rest/api/trade-order/user-order-list.shtml" :
                "https://sdk.gamehub.example/gh-commidity-trade/rest/api/trade-order/user-order-list.shtml";
    }

    public static String getGameListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/txy_game_api/game/game_list" :
                "https://h5-funs.gamehub.example/txy_game_api/game/game_list";
    }

    public static String modifyPropsStatusUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/gh-commidity-trade/rest/api/trade-order/update-order-status.shtml" :
                "https://sdk.gamehub.example/gh-commidity-trade/rest/api/trade-order/update-order-status.shtml";
    }

    /**
     * A relative path whose debug form begins with :8001 and sdk.server. Appended to getSdkBaseUrl
     * in each mode, it gives an address of the same shape as getCertificationUrl for that mode.
     */
    public static String getCertificationVerifyUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8001/sdk.server/rest/certification/verify.view" :
                "/sdk/rest/certification/verify.view";
    }

    public static String orderPropsUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/gh-commidity-trade/rest/api/trade-order/submit.shtml" :
                "https://sdk.gamehub.example/gh-commidity-trade/rest/api/trade-order/submit.shtml";
    }

    /**
     * Coupon fragment; same rule as getDiscountBookUrl.
     */
    public static String getDiscountBookListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8005/portal/rest/api/discounts/book/list.shtml" :
                "/coupon/rest/api/discounts/book/list.shtml";
    }

    public static String propsOrderDetailUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/gh-commidity-trade/rest/api/trade-order/order-detail.shtml" :
                "https://sdk.gamehub.example/gh-commidity-trade/rest/api/trade-order/order-detail.shtml";
    }

    /**
     * Returns only a scheme and host, with no trailing slash, so a path beginning with a slash can
     * be appended directly.
     */
    public static String getApiBaseUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://api-test.gamehub.example" :
                "https://api.gamehub.example";
    }

    /**
     * Both branches are complete page addresses on the tg hosts, so no host needs to be added.
     */
    public static String getWzryAgreementUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://tg-test.gamehub.example/gh/wzry_xy.html" :
                "https://tg.gamehub.example/gh/wzry_xy.html";
    }

    public static String getCompensateUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://tg-test.gamehub.example/gh/compensate/index.html" :
                "https://tg.gamehub.example/gh/compensate/index.html";
    }

    public static String getWzryPointsUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://tg-test.gamehub.example/gh/wzry_jf.html" :
                "https://tg.gamehub.example/gh/wzry_jf.html";
    }

    /**
     * As with getWalletUrl, the debug page lives under an extra two-level prefix on the web-test
     * host, so the two paths cannot be swapped by changing only the host.
     */
    public static String getDdyFaqUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/gamehub/tg/gh/ddy_faq.html" :
                "http://tg.gamehub.example/gh/ddy_faq.html";
    }

    /**
     * Token endpoint on the adminapi hosts; only the host name changes between debug and release.
     */
    public static String getQiniuTokenUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://adminapi-test.gamehub.example/qiniu/tokenforapp" :
                "https://adminapi.gamehub.example/qiniu/tokenforapp";
    }

    /**
     * The branches differ in form: debug gives a complete address with host and port, while
     * release gives only a path. Anything that prefixes a host must therefore do so only in
     * release mode.
     */
    public static String getUserVerifyUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/coupon/rest/api/user/verify.shtml" :
                "/coupon/rest/api/user/verify.shtml";
    }

    /**
     * Integral fragment; same rule as getConsigneeInfoUrl.
     */
    public static String getAddConsigneeInfoUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/exchange/addconsigneeinfo.shtml" :
                "/integral/rest/api/exchange/addconsigneeinfo.shtml";
    }

    public static String getCouponTotalUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8005/portal/rest/api/coupon/getCouponTotal.shtml" :
                "/coupon/rest/api/coupon/getCouponTotal.shtml";
    }

    public static String getHsFaqUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://tg-test.gamehub.example/gh/hs_faq.html" :
                "http://tg.gamehub.example/gh/hs_faq.html";
    }

    /**
     * Coupon fragment; port 8005 and portal in debug, coupon in release.
     */
    public static String getActivityDetailUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8005/portal/rest/api/activity/detail.shtml" :
                "/coupon/rest/api/activity/detail.shtml";
    }

    /**
     * Bulletin endpoints share the 8006 debug host with the account-delete and props-trade
     * services.
     */
    public static String getBulletinReportUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/bulletin/bulletin-log/report.view" :
                "https://sdk.gamehub.example/bulletin/bulletin-log/report.view";
    }

    public static String getCouponListUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8005/portal/rest/api/coupon/listCoupons.shtml" :
                "/coupon/rest/api/coupon/listCoupons.shtml";
    }

    /**
     * Debug uses its own numeric host on port 18081 and an un-device.producer segment, while
     * release uses un-device on the SDK host, so both host and path change.
     */
    public static String getDeviceCollectUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.30:18081/un-device.producer/device-app/app/collect" :
                "https://sdk.gamehub.example/un-device/device-app/app/collect";
    }

    /**
     * Returns the same two strings as getCouponGrantUrl.
     */
    public static String getCouponGrantPortalUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8005/portal/rest/api/coupon/grant.shtml" :
                "/coupon/rest/api/coupon/grant.shtml";
    }

    /**
     * Returns only a scheme and host with no trailing slash, ready for a leading-slash path. Both
     * branches use default ports, unlike the debug rpay and certification addresses.
     */
    public static String getSdkBaseUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://sdktest.gamehub.example" :
                "https://sdk.gamehub.example";
    }

    /**
     * Integral fragment; the balance and balance-detail paths differ only in their last segment.
     */
    public static String getBalanceUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/accountapi/getbalance.shtml" :
                "/integral/rest/api/accountapi/getbalance.shtml";
    }

    public static String getGameMissionRewardUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/gamemission/receivereward.shtml" :
                "/integral/rest/api/gamemission/receivereward.shtml";
    }

    public static String getBalanceDetailUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/accountapi/getbalancedetail.shtml" :
                "/integral/rest/api/accountapi/getbalancedetail.shtml";
    }

    /**
     * Relative to getGameMissionRewardUrl, only the mission segment changes, from gamemission to
     * mission.
     */
    public static String getMissionRewardUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/mission/receivereward.shtml" :
                "/integral/rest/api/mission/receivereward.shtml";
    }

    public static String getGameMissionInfoUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/gamemission/gamemissioninfo.shtml" :
                "/integral/rest/api/gamemission/gamemissioninfo.shtml";
    }

    public static String getShareRecordUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/mission/sharerecord.shtml" :
                "/integral/rest/api/mission/sharerecord.shtml";
    }

    public static String getReceivedGameMissionUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/gamemission/receivedgamemission.shtml" :
                "/integral/rest/api/gamemission/receivedgamemission.shtml";
    }

    /**
     * Complete page address on the tg hosts.
     */
    public static String getDiscountNoticeUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://tg-test.gamehub.example/gh/discount_notice/index.html" :
                "https://tg.gamehub.example/gh/discount_notice/index.html";
    }

    /**
     * Same host and port split as getOrderPayUrl, with port 8003 in debug.
     */
    public static String getRpayPayUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://sdktest.gamehub.example:8003/rpay/pay/restPay.shtm" :
                "https://sdk.gamehub.example/rpay/pay/restPay.shtm";
    }

    /**
     * Integral fragment; see getConsigneeInfoUrl.
     */
    public static String getExchangeGoodsUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/exchange/exchangegoods.shtml" :
                "/integral/rest/api/exchange/exchangegoods.shtml";
    }

    /**
     * Builds the share page address with the current user's id as the UID query value. The id is
     * concatenated with no encoding, so a null id would appear as the literal text null.
     */
    public static String getInviteShareUrl() {
        // The user id is read before the flag is checked, so AccountApi must be registered in
        // ServiceLocator and its auth info available in both modes.
        String account = ServiceLocator.get(AccountApi.class).getAuthInfo().getUserID();
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://tg-test.gamehub.example/gh/yaoqing_share/index.html?UID=" + account :
                "https://tg.gamehub.example/gh/yaoqing_share/index.html?UID=" + account;
    }

    public static String getExchangeRecordUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8007/portal/rest/api/exchange/getexchangerecord.shtml" :
                "/integral/rest/api/exchange/getexchangerecord.shtml";
    }

    public static String getLogoUrl() {
        // the same logo is served in both environments
        ServiceLocator.get(NetworkStatus.class).isDebugService();
        return "https://tg-cdn.playzone.example/gh/img/logo.png";
    }

    public static String getTxyFaqUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/gamehub/tg/gh/txy_faq/index.html" :
                "https://tg.gamehub.example/gh/txy_faq/index.html";
    }

    /**
     * Complete address that sits under a channel/app path rather than the gh path used by the
     * other tg pages.
     */
    public static String getActivityShareUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://tg-test.gamehub.example/channel/app/activity/share.html" :
                "https://tg.gamehub.example/channel/app/activity/share.html";
    }

    /**
     * Coupon fragment, but the debug port is 8888 instead of the 8005 used by the other coupon
     * paths, so joining it to a host gives H:8888/coupon/... in debug, and the segment stays
     * coupon in both branches.
     */
    public static String getGainAllDiscountsUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                ":8888/coupon/rest/api/discounts/gainAllDiscounts.shtml" :
                "/coupon/rest/api/discounts/gainAllDiscounts.shtml";
    }

    public static String getInviteFaqUrl() {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "https://tg-test.gamehub.example/gh/yaoqing_faq.html" :
                "https://tg.gamehub.example/gh/yaoqing_faq.html";
    }

    /**
     * Fills three values into the query in this order: inventory id, channel id, game id. For
     * example, 5, "c1", 9 gives inventoryID=5&channelId=c1&gameId=9. channelId is inserted as is
     * with no encoding, and a null becomes the text null.
     */
    public static String getTradeUrl(int inventoryId, String channelId, int gameId) {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                String.format(Locale.CHINA, "https://tg-test.gamehub.example/gh/trade/index.html?inventoryID=%d&channelId=%s&gameId=%d", inventoryId, channelId, gameId) :
                String.format(Locale.CHINA, "https://tg.gamehub.example/gh/trade/index.html?inventoryID=%d&channelId=%s&gameId=%d", inventoryId, channelId, gameId);
    }

    /**
     * Does not consult the flag and always builds the release-host page. It uses the
     * default-locale format, which does not affect %s; channelId is inserted unencoded.
     */
    public static String getMerchantLayerUrl(String channelId) {
        return String.format("http://tg.gamehub.example/gh/shangjia_layer.html?channelId=%s", channelId);
    }

    /**
     * Fourth member of the account-delete group; shares its host and port rule with the
     * verify-code, send-code and status methods.
     */
    public static String getAccountDeleteQualificationUrl()  {
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/account-manage/account-delete/verify-qualification" :
                "https://sdk.gamehub.example/account-manage/account-delete/verify-qualification";
    }

    /**
     * Fixed page address; the flag is not read, so debug builds open the same page.
     */
    public static String getPrivacyAgreementUrl() {
        return "https://tg.gamehub.example/gh/yisi20210730.html";
    }

    public static String getServiceAgreementUrl() {
        return "https://tg.gamehub.example/gh/PZfuwuxieyi.html";
    }

    /**
     * Fixed external endpoint with no debug variant and no flag lookup.
     */
    public static String getOAuthTokenUrl() {
        return "https://api.e.qq.com/oauth/token";
    }

    /**
     * Returns a format template rather than a finished address. The caller must fill the three %s
     * slots in order with access token, timestamp and nonce, and an unformatted result would keep
     * the literal placeholders.
     */
    public static String getUserActionsUrl() {
        return "https://api.e.qq.com/v1.0/user_actions/add?access_token=%s&timestamp=%s&nonce=%s";
    }

    /**
     * Fixed adminapi address with no debug variant, unlike getQiniuTokenUrl on the same host
     * family.
     */
    public static String getGameUrl() {
        return "https://adminapi.gamehub.example/game/getgame";
    }

    /**
     * Returns the filing site without a trailing slash; getBeianUrl returns the same site with
     * one.
     */
    public static String getIcpRecordUrl() {
        return "https://beian.miit.gov.cn";
    }

    /**
     * The heartbeat, click and page data methods share one base path and differ only in the last
     * segment, and none of them read the flag.
     */
    public static String getHeartbeatDataUrl() {
        return "http://app-event.gamehub.example/gh-data-collection/rest/api/heartbeat-data.shtml";
    }

    public static String getClickDataUrl() {
        return "http://app-event.gamehub.example/gh-data-collection/rest/api/click-data.shtml";
    }

    public static String getPageDataUrl() {
        return "http://app-event.gamehub.example/gh-data-collection/rest/api/page-data.shtml";
    }

    /**
     * Recommended cloud games on a TCG game's detail page (TCG game API host, beside tg_list).
     */
    public static String getTcgGameRecommendUrl() {
        // The path is identical in both branches and only the host changes, following the same
        // pattern as getTcgCloudGameListUrl.
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://web-test.gamehub.example/txy_game_api/game/recommend_list" :
                "https://h5-funs.gamehub.example/txy_game_api/game/recommend_list";
    }

    /**
     * Announcements of one H5 game (bulletin service, beside get-app-list).
     */
    public static String getAnnouncementUrl() {
        // Follows the bulletin rule: the 8006 debug host or the SDK host, with the same path in
        // both.
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/bulletin/api/get-game-list.view" :
                "https://sdk.gamehub.example/bulletin/api/get-game-list.view";
    }

    /**
     * Props recommended on a game's props page (props trade service).
     */
    public static String propsRecommendUrl() {
        // Props-trade rule again: only the scheme, host and port change between branches.
        return ServiceLocator.get(NetworkStatus.class).isDebugService() ?
                "http://203.0.113.10:8006/gh-commidity-trade/rest/api/prop-recommend-list.shtml" :
                "https://sdk.gamehub.example/gh-commidity-trade/rest/api/prop-recommend-list.shtml";
    }

    /**
     * The national ICP filing lookup, opened from the About page's filing row.
     */
    public static String getBeianUrl() {
        // Fixed address, not controlled by the flag; it differs from getIcpRecordUrl only by the
        // trailing slash.
        return "https://beian.miit.gov.cn/";
    }
}
