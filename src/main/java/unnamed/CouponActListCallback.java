/*
 * Gson type token for a list of CouponActInfo that also carries the CouponActCallback it was built
 * with.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CouponActListCallback extends TypeToken<List<CouponActInfo>> {
    public final CouponActCallback callback;

    public CouponActListCallback(CouponActCallback callback) {
        this.callback = callback;
    }
}
