/*
 * Turns the activity-detail reply into a CouponActInfo. A non-zero code is passed on with its
 * message; code 0 reads the JSON string in the first data element. The raw detail text is saved in
 * the manager's coupon cache under actId before it is parsed.
 */
package unnamed;

import com.google.gson.JsonParseException;

import com.fenrelor.syb.model.CouponActInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Coupon activity detail: the detail in the reply (body, else data) is cached on disk under the
 * activity id and handed on as a CouponActInfo.
 */
public class CouponDetailCallback3 extends ResultCallback5 {
    public final ActManager manager;
    public final int actId;
    public final ResultCallback5 callback;

    public CouponDetailCallback3(ActManager manager, Object owner, int actId, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.actId = actId;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code != 0) {
            // The callback is called here and below without a null check, so it must be set.
            callback.onResult(code, msg);
            return;
        }
        try {
            JSONObject root = new JSONObject((String) objs[0]);
            String detail = root.has("body") ? root.getString("body") : root.getString("data");
            manager.couponCache.saveCoupon(actId, detail);
            CouponActInfo info = JsonParser2.getInstance().fromJson(detail, CouponActInfo.class);
            callback.onResult(0, msg, info);
        } catch (JSONException | JsonParseException e) {
            callback.onResult(-20001, msg);
        }
    }
}
