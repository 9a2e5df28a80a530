/*
 * Runs after an earlier step reports its result. On code 0 it builds the buyer's appeal form from
 * the order id, reason, contact info and optional picture URLs, then submits it as a network-only
 * request whose response goes to the wrapped callback. On any other code it shows msg as a toast.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public class AppealSubmitCallback extends ResultCallback5 {
    public final TradeManager requestManager;
    public final String orderId;
    public final String appealReason;
    public final String contactInfo;
    public final List picUrls;
    public final ResultCallback5 callback;
    public final Context context;

    public AppealSubmitCallback(TradeManager tradeManager, Object tag, String orderId,
            String appealReason, String contactInfo, List picUrls, ResultCallback5 callback, Context context) {
        super(tag);
        this.requestManager = tradeManager;
        this.orderId = orderId;
        this.appealReason = appealReason;
        this.contactInfo = contactInfo;
        this.picUrls = picUrls;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        // The loading indicator is dismissed before branching, so it closes on both the success
        // and the error path.
        UiUtils.dismissLoading();
        if (code == 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("orderId", this.orderId);
            map.put("buyerAppealReason", this.appealReason);
            map.put("buyerContactInfo", this.contactInfo);
            // Pictures are sent only when the list is non-null and non-empty. They are joined with
            // commas and no trailing comma, so ["a", "b", "c"] becomes "a,b,c" and a single URL
            // passes through unchanged.
            if (!(this.picUrls == null || this.picUrls.isEmpty())) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < this.picUrls.size(); i++) {
                    builder.append((String) this.picUrls.get(i));
                    if (i != this.picUrls.size() - 1) {
                        builder.append(",");
                    }
                }
                map.put("buyerAppealPic", builder.toString());
            }
            RequestParams request = new ApiRequest2(1020, ServerUrls.getOrderAppealUrl(), String.class, map, this.callback);
            request.setEnabled(false);
            RequestManager2.getInstance().requestNetworkOnly(request);
            return;
        }
        UiUtils.showToast(this.context, msg);
    }
}
