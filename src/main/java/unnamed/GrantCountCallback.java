/*
 * Callback for the grant-count request. It logs the result code, reads body.grantCount from the
 * JSON response on success, and forwards the code, message and count to an optional wrapped
 * callback.
 */
package unnamed;

import com.google.gson.JsonParser;

/**
 * 可领取数量请求回调
 */
public class GrantCountCallback extends ResultCallback5 {

    public final CouponManager owner;
    public final ResultCallback5 callback;

    public GrantCountCallback(CouponManager owner, Object key, ResultCallback5 callback) {
        super(key);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... params) {
        Logger2.i(owner.tag, "request = %s, code = %d", ServerUrls.getCouponListUrl(), code);

        // Stays 0 for any non-zero code, so on failure the wrapped callback receives a count of 0.
        int grantCount = 0;
        if (code == 0) {
            String json = (String) params[0];
            // Expects params[0] to be a JSON string. For example, {"body":{"grantCount":3}} yields
            // 3.
            grantCount = new JsonParser().parse(json).getAsJsonObject().get("body").getAsJsonObject().get("grantCount").getAsInt();
        }

        if (callback != null) {
            callback.onResult(code, msg, grantCount);
        }
    }
}
