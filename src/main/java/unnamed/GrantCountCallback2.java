package unnamed;

public class GrantCountCallback2 extends ResultCallback {
    public final CouponManager outerRequest;
    public final ResultCallback callback;

    public GrantCountCallback2(CouponManager request, Object tag, ResultCallback callback) {
        super(tag);
        this.outerRequest = request;
        this.callback = callback;
    }

    @Override
    public void onResult(int repCode, String message, Object... args) {
        Logger2.d(outerRequest.tag, "request = %s, code = %d", UrlConfig.getCouponListUrl(), repCode);

        int grantCount = 0;
        if (repCode == 0) {
            String json = (String) args[0];
            Gw parser = new Gw();
            Bw root = parser.a(json);
            grantCount = root.d().a("body").d().a("grantCount").b();
        }

        if (callback != null) {
            callback.onResult(repCode, message, grantCount);
        }
    }
}
