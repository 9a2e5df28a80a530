/*
 * Turns a coupon response into a single count. On code 0 it reads body.grantCount from the JSON
 * string in args[0], then forwards the code, message and count to the wrapped callback if there is
 * one.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class GrantCountCallback2 extends ResultCallback5 {
    public final CouponManager outerRequest;
    public final ResultCallback5 callback;

    public GrantCountCallback2(CouponManager request, Object tag, ResultCallback5 callback) {
        super(tag);
        this.outerRequest = request;
        this.callback = callback;
    }

    @Override
    public void onResult(int repCode, String message, Object... args) {
        Logger2.d(outerRequest.tag, "request = %s, code = %d", ServerUrls.getCouponListUrl(), repCode);

        // Any nonzero code forwards a count of 0, so callers must check repCode to tell a failure
        // from a zero grant.
        int grantCount = 0;
        if (repCode == 0) {
            String json = (String) args[0];
            JsonParser parser = new JsonParser();
            JsonElement root = parser.parse(json);
            grantCount = root.getAsJsonObject().get("body").getAsJsonObject().get("grantCount").getAsInt();
        }

        if (callback != null) {
            callback.onResult(repCode, message, grantCount);
        }
    }
}
