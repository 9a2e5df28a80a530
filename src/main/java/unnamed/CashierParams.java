/*
 * Request parameters whose JSON is built by BaseParams.build with the fixed pair "cashier" and
 * "main".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CashierParams
        extends BaseParams {
    @Override
    public final JSONObject toJson() throws JSONException {
        return BaseParams.build("cashier", "main");
    }
}
