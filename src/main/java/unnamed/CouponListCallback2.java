/*
 * Gson type token that captures List<CouponActInfo>, so a JSON array can be parsed into that
 * generic list type. It also holds a listener.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.CouponActInfo;

import java.util.List;

public class CouponListCallback2 extends TypeToken<List<CouponActInfo>> {

    public final CachingResultCallback listener;

    public CouponListCallback2(CachingResultCallback listener) {
        this.listener = listener;
    }
}
