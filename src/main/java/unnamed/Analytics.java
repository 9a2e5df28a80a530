package unnamed;

import android.content.Context;

/**
 * Umeng analytics start-up. The Umeng analytics SDK is not available here: this stand-in starts the
 * local page/event statistics (PageTracker) with the app's channel instead.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void initUmeng(Context context) {
        PageTracker.init(context, ChannelReaderUtil.channel);
    }
}
