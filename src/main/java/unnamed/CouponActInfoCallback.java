/*
 * Handles the reply to the user-verify request. A non-zero code is passed through without data;
 * code 0 parses the reply's "body" string into a CouponActVerifyInfo. The parsed info is stored in
 * the manager's couponActInfo and in the disk cache before the caller is told, so the caller
 * already finds both updated.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActVerifyInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The coupon activity info: kept by the manager and on disk (read back in init), then passed on.
 */
public class CouponActInfoCallback extends ResultCallback5 {
    public final CouponManager manager;
    public final ResultCallback5 callback;

    public CouponActInfoCallback(CouponManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... data) {
        Logger2.info(manager.tag, "request = %s, code = %d", ServerUrls.getUserVerifyUrl(), code);
        if (code != 0) {
            if (callback != null) {
                callback.onResult(code, msg);
            }
            return;
        }
        try {
            String body = new JSONObject((String) data[0]).getString("body");
            CouponActVerifyInfo info = JsonParser2.getInstance().fromJson(body, CouponActVerifyInfo.class);
            manager.couponActInfo = info;
            // This key string must match the one used when the cache is read back.
            DiskCacheHelper.put("last_coupon_act_v2_cache@CouponManager", info);
            if (callback != null) {
                callback.onResult(code, msg, info);
            }
        } catch (JSONException e) {
            Logger2.error(manager.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
