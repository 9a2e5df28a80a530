/*
 * Static holder for a channel id: getChannel returns the cached volatile value, and
 * getChannelOrDefault returns an empty string whatever its arguments.
 */
package unnamed;

import android.content.Context;

/**
 * 频道数据类
 */

public class ChannelHolder {
    public static volatile String cachedChannelId = "";

    public static synchronized String getChannel(Context context) {
        return cachedChannelId;
    }

    public static String getChannelOrDefault(Context context, int i) {
        return "";
    }
}
