/*
 * Logs the result code of the coupon-grant request under the manager's tag, then passes the code,
 * message and data unchanged to the wrapped callback.
 */
package unnamed;

/**
 * 领取活动优惠券的结果
 */
public class GetCouponCallback extends ResultCallback5 {
    public final CouponManager manager;
    public final ResultCallback5 callback;

    public GetCouponCallback(CouponManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... data) {
        Logger2.info(manager.tag, "request = %s, code = %d", ServerUrls.getCouponGrantPortalUrl(), code);
        // The wrapped callback may be null, and then the result is only logged.
        if (callback != null) {
            callback.onResult(code, msg, data);
        }
    }
}
