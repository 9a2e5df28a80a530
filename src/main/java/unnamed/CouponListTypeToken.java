/*
 * Subclassing Gson's TypeToken keeps List<CouponInfo> as a runtime type, so a JSON array can be
 * read into coupons.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.CouponInfo;

import java.util.List;

/**
 * Type of the user's coupon list.
 */
public class CouponListTypeToken extends TypeToken<List<CouponInfo>> {
    public final CouponManager manager;

    public CouponListTypeToken(CouponManager manager) {
        this.manager = manager;
    }
}
