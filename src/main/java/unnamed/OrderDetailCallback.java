/*
 * Plays one of two roles, chosen by the constructor. Built with a TradeManager and a callback, it
 * turns the raw /trade/detail reply into OrderDetailInfo for that callback. Built with an
 * OrderDetailFragment, it takes that parsed result, closes the loading indicator, and then either
 * updates the screen or shows the error. Whether the fragment field is non-null decides which path
 * onResult takes.
 */
package unnamed;

import com.fenrelor.syb.client.trade.OrderDetailFragment;
import com.fenrelor.syb.model.OrderDetailInfo;

import org.json.JSONObject;

/**
 * The order detail (/trade/detail). Made by TradeManager, it parses the reply's data into
 * OrderDetailInfo and hands it on; made by the detail screen, it shows the parsed detail.
 */
public class OrderDetailCallback extends ResultCallback5 {
    public final TradeManager tradeManager;
    public final ResultCallback5 callback;
    public final OrderDetailFragment fragment;

    public OrderDetailCallback(TradeManager tradeManager, Object requestTag, ResultCallback5 callback) {
        super(requestTag);
        this.tradeManager = tradeManager;
        this.callback = callback;
        this.fragment = null;
    }

    public OrderDetailCallback(OrderDetailFragment fragment, Object requestTag) {
        super(requestTag);
        this.tradeManager = null;
        this.callback = null;
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        // On this path, code 0 expects args[0] to be an OrderDetailInfo already; a raw reply
        // string there would fail the cast.
        if (fragment != null) {
            // Loading is dismissed before the code is checked, so it also closes on failure.
            UiUtils.dismissLoading();
            if (code == 0) {
                fragment.updateData((OrderDetailInfo) args[0]);
            } else {
                UiUtils.toastError(fragment.getContext(), code, msg);
            }
            return;
        }
        try {
            Logger2.log(tradeManager.tag, "request = %s, code = %d", "/trade/detail", code);
            if (code == 0) {
                JSONObject json = new JSONObject((String) args[0]);
                OrderDetailInfo data = JsonParser2.getInstance().fromJson(json.getString("data"), OrderDetailInfo.class);
                callback.onResult(0, msg, data);
                return;
            }
            // Other codes pass an empty string as the data; JSON or parse failures send -20005
            // with no data, just as OrderCallback does.
            callback.onResult(code, msg, "");
        } catch (Exception e) {
            Logger2.logError(tradeManager.tag, "e = ", e);
            callback.onResult(-20005, msg);
        }
    }
}
