/*
 * Sparse array mapping payment type 0 to AliPayManager and type 1 to PayNowPayment, filled with
 * both entries on construction.
 */
package unnamed;

import android.support.v4.util.SparseArrayCompat;

public class TypeProcessorMap extends SparseArrayCompat<OrderHandler> {
    public final PayResultDispatcher host;

    public TypeProcessorMap(PayResultDispatcher host) {
        this.host = host;
        put(0, new AliPayManager());
        put(1, new PayNowPayment());
    }
}
