/*
 * Runs JavaScript in a bridge web view on the UI thread of the view's Activity, and skips the call
 * while that Activity is finishing. The view's context must be an Activity, because it is cast to
 * one.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

public class WebViewJsUtil {
    public static final String TAG = "lba";

    public static String getTag() {
        return TAG;
    }

    public static void evaluateJavaScriptOnUiThread(BridgeWebView view, String script) {
        if (view != null && script != null) {
            ((Activity) view.getContext()).runOnUiThread(new LoadUrlRunnable(view, script));
        }
    }

    public static void evaluateJavaScript(BridgeWebView view, String script) {
        Logger2.log(TAG, "evaluateJavaScript " + script);
        if (!((Activity) view.getContext()).isFinishing()) {
            // On API 18 and below, LoadUrlRunnable is posted even for an empty script; newer
            // versions post SdkGuardedRunnable only for non-empty text.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                evaluateJavaScriptOnUiThread(view, script);
            } else if (!TextUtils.isEmpty(script)) {
                ((Activity) view.getContext()).runOnUiThread(new SdkGuardedRunnable(view, script));
            }
        }
    }
}
