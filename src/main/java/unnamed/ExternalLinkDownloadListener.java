/*
 * Answers a WebView download request by handing the URL to whatever app handles an ACTION_VIEW
 * intent, started from the AuthActivity, instead of downloading it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.alipay.sdk.auth.AuthActivity;

public final class ExternalLinkDownloadListener implements DownloadListener {
    public final AuthActivity activity;

    public ExternalLinkDownloadListener(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Any Throwable from parsing or launching, such as no app handling the intent, is dropped.
        try {
            Uri parse = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            this.activity.startActivity(intent);
        } catch (Throwable unused) {
        }
    }
}
