/*
 * Channel-name lookup that ignores its Context and returns an empty string.
 */
package unnamed;

import android.content.Context;

public class DefaultValueProvider {

    public static String getChannelName(Context context) {
        return "";
    }
}
