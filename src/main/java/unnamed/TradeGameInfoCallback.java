/*
 * Unpacks a trade game info response and hands it to a downstream callback: success yields a
 * parsed TradeGameInfo, other codes pass through, and errors are reported with code -20005.
 */
package unnamed;

import com.fenrelor.syb.model.TradeGameInfo;

import org.json.JSONObject;

public class TradeGameInfoCallback extends ResultCallback5 {
    public final TradeManager tradeManager;
    public final ResultCallback5 callback;

    public TradeGameInfoCallback(final TradeManager tradeManager, final Object requestTag, final ResultCallback5 callback) {
        super(requestTag);
        this.tradeManager = tradeManager;
        this.callback = callback;
    }

    @Override
    public void onResult(final int code, final String msg, final Object... args) {
        // The try also covers the downstream calls, so an exception thrown by them ends in the
        // -20005 report as well.
        try {
            Logger2.infoFormat(tradeManager.tag, "code = %d", code);
            if (code == 0) {
                // On success args[0] must be the response JSON string whose data field holds the
                // TradeGameInfo JSON.
                final JSONObject json = new JSONObject((String) args[0]);
                final String dataKey = "data";
                final TradeGameInfo tradeGameInfo = JsonParser2.getInstance().fromJson(json.getString(dataKey), TradeGameInfo.class);
                callback.onResult(0, msg, tradeGameInfo);
                return;
            }
            callback.onResult(code, msg, "");
        } catch (final Exception e) {
            Logger2.error(tradeManager.tag, "e = ", e);
            callback.onResult(-20005, msg);
        }
    }
}
