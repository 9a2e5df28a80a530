package unnamed;

import android.content.Context;

/**
 * Inline list videos start by themselves only on Wi-Fi.
 */
public final class PlaybackUtil {

    private PlaybackUtil() {
    }

    public static boolean canAutoPlay(Context context) {
        return context != null && NetworkUtil.isWifiConnected(context);
    }
}
