/*
 * Logs the discount-list request. For code 0 it takes the JSON string in the first data element,
 * reads its "body" field and converts it with the list type from CouponActListCallback. The caller
 * gets the original code and message with a list. An unreadable reply gives it -20001 with an
 * empty message and no list.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's coupon activities: the response body becomes a list of CouponActInfo, which goes to
 * the caller (an empty list on failure codes).
 */
public class CouponActCallback extends ResultCallback5 {
    public final CouponManager manager;
    public final long gameId;
    public final ResultCallback5 callback;

    public CouponActCallback(CouponManager manager, Object owner, long gameId, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.gameId = gameId;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... data) {
        try {
            Logger2.info(manager.tag, "request = %s, code = %d", ServerUrls.getDiscountListUrl(), code);
            // Starts empty so that a non-zero code still hands the caller a list rather than
            // nothing.
            List<CouponActInfo> list = new ArrayList<>();
            if (code == 0) {
                String body = new JSONObject((String) data[0]).getString("body");
                list = JsonParser2.getInstance().fromJson(body, new CouponActListCallback(this).getType());
            }
            if (callback != null) {
                callback.onResult(code, msg, list);
            }
        } catch (JSONException e) {
            Logger2.error(manager.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
