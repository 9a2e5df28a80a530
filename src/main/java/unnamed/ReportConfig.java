package unnamed;

import android.content.Context;

/**
 * Settings of the event reporter: the app context, log tag, channel and product id.
 */
public class ReportConfig {
    public final Context context;
    public final String tag;
    public final String channel;
    public final int productId;

    public ReportConfig(Context context, String tag, String channel, int productId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.tag = tag;
        this.channel = channel;
        this.productId = productId;
    }
}
