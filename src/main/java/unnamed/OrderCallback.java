/*
 * Wraps the caller's callback for an order request: it logs the path and the code, and on code 0
 * reads the reply string in the first argument as JSON and parses its data field into OrderInfo.
 */
package unnamed;

import com.fenrelor.syb.model.OrderInfo;

import org.json.JSONObject;

/**
 * The placed order (/trade/order). Code 0 parses the reply's data into OrderInfo and hands it on; other codes pass through.
 */
public class OrderCallback extends ResultCallback5 {
    public final TradeManager tradeManager;
    public final ResultCallback5 callback;
    private final String path;

    public OrderCallback(TradeManager tradeManager, Object requestTag, ResultCallback5 callback) {
        this(tradeManager, requestTag, callback, "/trade/order");
    }

    /**
     * Lets a subclass reuse this parsing for another request; the path is used only in the log
     * line.
     */
    protected OrderCallback(TradeManager tradeManager, Object requestTag, ResultCallback5 callback, String path) {
        super(requestTag);
        this.tradeManager = tradeManager;
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        try {
            Logger2.log(tradeManager.tag, "request = %s, code = %d", path, code);
            if (code == 0) {
                JSONObject json = new JSONObject((String) args[0]);
                OrderInfo data = JsonParser2.getInstance().fromJson(json.getString("data"), OrderInfo.class);
                callback.onResult(0, msg, data);
                return;
            }
            // Non-zero codes reach the caller with an empty string in place of the data.
            callback.onResult(code, msg, "");
        } catch (Exception e) {
            Logger2.logError(tradeManager.tag, "e = ", e);
            // A reply that is not JSON, has no data field or fails to parse reaches the caller as
            // -20005 with the original message and no data; an exception thrown by the caller's
            // own onResult in the code 0 branch also lands here, so the caller can be called a
            // second time.
            callback.onResult(-20005, msg);
        }
    }
}
