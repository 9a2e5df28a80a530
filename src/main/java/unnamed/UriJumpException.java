/*
 * Wraps an exception raised during a URI jump, and when handled it logs the jump and shows a
 * toast. The wrapped exception goes in a separate field, not through the Exception constructor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public class UriJumpException extends Exception {
    public Exception cause;

    public UriJumpException(Exception e) {
        cause = e;
    }

    public void handleJump(Uri uri) {
        if (cause != null) {
            cause.printStackTrace();
            // The log shows the wrapped exception's own cause, which can be null, and uri must be
            // non-null because toString is called on it.
            Logger2.error(UriJumpException.class.getSimpleName(), String.format("跳转出错(uri=%s\n),err=%s", uri.toString(), cause.getCause()));
            // A NumberFormatException gets a parameter-error message; any other wrapped exception,
            // or none, gets the generic message.
            if (cause instanceof NumberFormatException) {
                UiUtils.showToast((Context) ResourceUtil.getContextRef().get(), "跳转链接参数错误");
            } else {
                UiUtils.showToast((Context) ResourceUtil.getContextRef().get(), "跳转出错");
            }
        } else {
            UiUtils.showToast((Context) ResourceUtil.getContextRef().get(), "跳转出错");
        }
    }
}
