/*
 * Logs the gain-all-coupons address and reply code under the coupon manager's tag, then hands the
 * reply to an optional callback.
 */
package unnamed;

/**
 * 一键领取全部优惠券的结果
 */
public class GainAllCouponCallback extends ResultCallback5 {
    public final CouponManager manager;
    public final ResultCallback5 callback;

    public GainAllCouponCallback(CouponManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... data) {
        Logger2.info(manager.tag, "request = %s, code = %d", ServerUrls.getGainAllDiscountsUrl(), code);
        if (callback != null) {
            // Code, message and data are passed on unchanged. With a null callback the reply is
            // only logged.
            callback.onResult(code, msg, data);
        }
    }
}
