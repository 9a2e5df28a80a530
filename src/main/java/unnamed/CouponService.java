/*
 * Declares the coupon operations. Most request methods report through a ResultCallback5, but
 * requestUserCouponList, requestGameCouponListDesc and requestBGameCouponListDesc take none.
 * getCacheFileName and getLastCouponActInfo return their result directly.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActVerifyInfo;

/**
 * Coupon service (user and game coupons, coupon activities); implemented by CouponManager.
 */
public interface CouponService extends Manager {

    String getCacheFileName(String url, long duration);

    CouponActVerifyInfo getLastCouponActInfo();

    void requestCouponActInfo(ResultCallback5 requestCallback);

    void requestUserCouponCount(ResultCallback5 requestCallback);

    void getGameCouponComposite(int actId, ResultCallback5 requestCallback);

    void getGameCouponDetach(int ruleId, ResultCallback5 requestCallback);

    void getGameCouponAll(String ruleIds, String actIds,ResultCallback5 requestCallback);

    void requestUserCouponList(String status);

    void requestGameCouponList(long gameId, ResultCallback5 requestCallback);

    void requestBGameCouponList(long gameId,String gameName, ResultCallback5 requestCallback);

    void requestGetCoupon(int actId, ResultCallback5 callback);

    void requestGameCouponListDesc(long gameId);

    void requestBGameCouponListDesc(long gameId);
}
