package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * On success, submits the order appeal and sends its outcome to the stored callback. On failure,
 * it shows the message.
 */
public class AppealSubmitCallback extends ResultCallback5 {
    public final TradeManager requestManager;
    public final String orderId;
    public final String appealReason;
    public final String contactInfo;
    public final List picUrls;
    public final ResultCallback5 callback;
    public final Context context;

    public AppealSubmitCallback(TradeManager tradeManager, Object tag, String str,
            String str2, String str3, List list, ResultCallback5 ResultCallback5, Context context) {
        super(tag);
        this.requestManager = tradeManager;
        this.orderId = str;
        this.appealReason = str2;
        this.contactInfo = str3;
        this.picUrls = list;
        this.callback = ResultCallback5;
        this.context = context;
    }

    @Override
    public void onResult(int i, String msg, Object... args) {
        // The loading indicator is dismissed for every outcome.
        UiUtils.dismissLoading();
        if (i == 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("orderId", this.orderId);
            map.put("buyerAppealReason", this.appealReason);
            map.put("buyerContactInfo", this.contactInfo);
            // The picture key is left out entirely when the list is null or empty.
            if (!(this.picUrls == null || this.picUrls.isEmpty())) {
                StringBuilder builder = new StringBuilder();
                // Joined with commas and no trailing comma, e.g. ["a", "b"] gives "a,b".
                for (int i2 = 0; i2 < this.picUrls.size(); i2++) {
                    builder.append((String) this.picUrls.get(i2));
                    if (i2 != this.picUrls.size() - 1) {
                        builder.append(",");
                    }
                }
                map.put("buyerAppealPic", builder.toString());
            }
            // The appeal result goes to the stored callback, not to this object.
            RequestParams request = new ApiRequest2(1020, ServerUrls.getOrderAppealUrl(), String.class, map, this.callback);
            request.setEnabled(false);
            RequestManager2.getInstance().requestNetworkOnly(request);
            return;
        }
        // On failure the callback is never called. Only the toast is shown.
        UiUtils.showToast(this.context, msg);
    }
}
