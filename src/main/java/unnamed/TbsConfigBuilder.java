package unnamed;

import android.content.Context;

/**
 * Collects the report settings SplashActivity gives (tag, channel, product id) and builds the
 * ReportConfig that EventReporter hands to the report SDK.
 */
public final class TbsConfigBuilder {
    private final Context context;
    private String tag;
    private String channel;
    private int productId;

    private TbsConfigBuilder(Context context) {
        this.context = context;
    }

    public static TbsConfigBuilder create(Context context) {
        return new TbsConfigBuilder(context);
    }

    public TbsConfigBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public TbsConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public TbsConfigBuilder setProductId(int productId) {
        this.productId = productId;
        return this;
    }

    public ReportConfig build() {
        return new ReportConfig(context, tag, channel, productId);
    }
}
