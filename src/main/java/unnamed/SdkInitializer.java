/*
 * Holds a static key that starts empty, and init starts measurement setup through OaidHelper with
 * a fresh OaidCallback.
 */
package unnamed;

import android.content.Context;

public class SdkInitializer {
    public static String sdkKey = "";

    public static String getSdkKey() {
        return sdkKey;
    }

    public static void init(final Context context) {
        OaidCallback callback = new OaidCallback();
        new OaidHelper(callback).measureInit(context);
    }
}
