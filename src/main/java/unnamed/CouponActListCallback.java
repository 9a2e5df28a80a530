package unnamed;

import com.fenrelor.syb.model.CouponActInfo;

import java.util.List;

/**
 * Holds the CouponActCallback to notify with a list of CouponActInfo.
 */
public class CouponActListCallback extends Ry<List<CouponActInfo>> {
    public final CouponActCallback callback;

    public CouponActListCallback(CouponActCallback callback) {
        this.callback = callback;
    }
}
