/*
 * Sends coupon-related server requests and holds the last coupon activity info. init restores that
 * info from the disk cache under a fixed key, and getLastCouponActInfo returns it. Most request
 * methods build a map of string parameters and send it through SDKJsonRequest with the same second
 * argument 1. Each of those passes a callback object made from this manager, the owner of the
 * caller's callback, and the caller's callback itself. Three methods instead build an ApiRequest2
 * with a numeric id and send it network-only through RequestManager2, without taking any caller
 * callback.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActVerifyInfo;

import java.util.HashMap;
import java.util.Map;

public class CouponManager extends BaseManager implements CouponService {

    /**
     * Null until init runs, and still null if nothing is cached. Within this class, only init
     * assigns it.
     */
    public CouponActVerifyInfo couponActInfo;

    @Override
    public void init() {
        super.init();
        // The cache key is a fixed string, so every instance reads the same entry.
        couponActInfo = DiskCacheHelper.getByClass(
                "last_coupon_act_v2_cache@CouponManager", CouponActVerifyInfo.class);
    }

    /**
     * Appends the duration unless it is zero. For example, ("list", 30) gives "list_30" and
     * ("list", 0) gives "list".
     */
    public String getCacheFileName(String url, long duration) {
        if (duration != 0) {
            url = url + "_" + duration;
        }
        return url;
    }

    @Override
    public CouponActVerifyInfo getLastCouponActInfo() {
        return couponActInfo;
    }

    @Override
    public void requestCouponActInfo(ResultCallback5 requestCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("identifier", "GIFT_PACKS_V2");
        // requestCallback.getOwner() is called before anything is sent, so a null callback throws
        // here. The same holds for every callback-taking method below.
        SDKJsonRequest(ServerUrls.getUserVerifyUrl(),
                1,
                params,
                new CouponActInfoCallback(this, requestCallback.getOwner(), requestCallback));
    }

    public void requestUserCouponCount(
            ResultCallback5 requestCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("status", "UNUSED");
        SDKJsonRequest(ServerUrls.getCouponTotalUrl(),
                1,
                params,
                new JsonResponseCallback(this, requestCallback.getOwner(), requestCallback));
    }

    @Override
    public void getGameCouponComposite(int actId,
                                       ResultCallback5 requestCallback) {
        Map<String, String> params = new HashMap<>();
        // The int id is sent as its decimal string, for example 42 becomes "42".
        params.put("actId", String.valueOf(actId));
        SDKJsonRequest(ServerUrls.getCouponGrantUrl(),
                1,
                params,
                new GrantCountCallback2(this, requestCallback.getOwner(), requestCallback));
    }

    @Override
    public void getGameCouponDetach(int ruleId,
                                    ResultCallback5 requestCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("ruleId", String.valueOf(ruleId));
        SDKJsonRequest(ServerUrls.getCouponGrantByRuleUrl(),
                1,
                params,
                new GrantCountCallback(this, requestCallback.getOwner(), requestCallback));
    }

    /**
     * Both id strings are sent exactly as given, without parsing. A null argument is stored in the
     * HashMap as a null value.
     */
    public void getGameCouponAll(String ruleIds, String actIds,ResultCallback5 requestCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("ruleIds", ruleIds);
        params.put("actIds", actIds);
        SDKJsonRequest(ServerUrls.getGainAllDiscountsUrl(),
                1,
                params,
                new GainAllCouponCallback(this, requestCallback.getOwner(), requestCallback));
    }

    @Override
    public void requestUserCouponList(String status) {
        Map<String, String> param = new HashMap<>();
        param.put("status", status);
        // The response type is the list type captured by CouponListTypeToken. The request carries
        // id 31 and has no caller callback, unlike the SDKJsonRequest methods.
        ApiRequest2 request = new ApiRequest2(31, ServerUrls.getCouponListUrl(), new CouponListTypeToken(this).getType(), param);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestGameCouponList(long gameId, ResultCallback5 requestCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        SDKJsonRequest(ServerUrls.getDiscountListUrl(),
                1,
                params,
                new CouponActCallback(this, requestCallback.getOwner(),gameId,requestCallback));
    }

    @Override
    public void requestBGameCouponList(long gameId,String gameName, ResultCallback5 requestCallback){
        Map<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        // Sends the game name next to the id; the callback below also receives the id.
        params.put("gameName", gameName);
        SDKJsonRequest(ServerUrls.getDiscountBookListUrl(),
                1,
                params,
                new CachingResultCallback(this, requestCallback.getOwner(),gameId,requestCallback));

    }

    /**
     * Left empty, so the cached activity info is kept when memory runs low.
     */
    @Override
    public void onMemoryLow() {

    }

    @Override
    public void requestGetCoupon(int actId, ResultCallback5 callback) {
        Map map = new HashMap<>();
        // Uses a raw map; actId + "" gives the same decimal string as String.valueOf.
        map.put("actId", actId + "");
        SDKJsonRequest(ServerUrls.getCouponGrantPortalUrl(),
                1, map, new GetCouponCallback(this, callback.getOwner(), callback));
    }

    @Override
    public void requestGameCouponListDesc(long gameId) {
        HashMap hashMap = new HashMap();
        hashMap.put("gameId", gameId + "");
        // The response is read as a plain String. The ids passed to ApiRequest2 are 304 here and
        // 306 in the method below.
        ApiRequest2 request = new ApiRequest2(304, ServerUrls.getDiscountUrl(), String.class, hashMap);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    public void requestBGameCouponListDesc(long gameId) {
        HashMap hashMap = new HashMap();
        hashMap.put("gameId", gameId + "");
        ApiRequest2 request = new ApiRequest2(306, ServerUrls.getDiscountBookUrl(), String.class, hashMap);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }
}
