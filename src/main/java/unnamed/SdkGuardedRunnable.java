/*
 * Runnable that evaluates the stored JavaScript string in the bridge web view, only on API levels
 * above JELLY_BEAN_MR2. Any exception is logged under the JS utility tag and not rethrown.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

public class SdkGuardedRunnable implements Runnable {

    public final BridgeWebView target;
    public final String value;

    public SdkGuardedRunnable(BridgeWebView target, String value) {
        this.target = target;
        this.value = value;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void run() {
        try {
            // JELLY_BEAN_MR2 is API 18, so this passes from API 19 (KitKat) upward, which matches
            // the TargetApi annotation.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                target.evaluateJavascript(value);
            }
        } catch (Exception e) {
            Logger2.log(WebViewJsUtil.getTag(), "e = ", e);
        }
    }
}
