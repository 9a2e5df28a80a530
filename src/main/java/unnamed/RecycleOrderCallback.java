package unnamed;

import com.fenrelor.syb.client.trade.service.TradePublishService;
import com.fenrelor.syb.model.RecycleOrderInfo;

import org.json.JSONObject;

import java.util.Locale;

/**
 * The created recycle order (/trade/buyback/create). Made by TradeManager, it parses the reply's
 * data into RecycleOrderInfo and hands it on; made by the publish service, it broadcasts the
 * parsed order or the failure.
 */
public class RecycleOrderCallback extends ResultCallback5 {
    public final TradeManager tradeManager;
    public final ResultCallback5 callback;
    public final TradePublishService service;

    public RecycleOrderCallback(TradeManager tradeManager, Object requestTag, ResultCallback5 callback) {
        super(requestTag);
        this.tradeManager = tradeManager;
        this.callback = callback;
        this.service = null;
    }

    public RecycleOrderCallback(TradePublishService service, Object requestTag) {
        super(requestTag);
        this.tradeManager = null;
        this.callback = null;
        this.service = service;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        if (service != null) {
            if (code == 0) {
                TradePublishService.access$broadcastRecycleSuccess(service, (RecycleOrderInfo) args[0]);
            } else {
                TradePublishService.access$broadcastFailure(service, String.format(Locale.CHINESE, "%s(%d)", msg, code));
            }
            return;
        }
        try {
            Logger2.log(tradeManager.tag, "request = %s, code = %d", "/trade/buyback/create", code);
            if (code == 0) {
                JSONObject json = new JSONObject((String) args[0]);
                RecycleOrderInfo data = JsonParser2.getInstance().fromJson(json.getString("data"), RecycleOrderInfo.class);
                callback.onResult(0, msg, data);
                return;
            }
            callback.onResult(code, msg, "");
        } catch (Exception e) {
            Logger2.logError(tradeManager.tag, "e = ", e);
            callback.onResult(-20005, msg);
        }
    }
}
