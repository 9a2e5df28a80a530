package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

/**
 * Downloads started by a page: where the page allows downloads, the file is handed to the
 * system (the browser or a download app); otherwise it is ignored.
 */
public class WebViewCallback implements DownloadListenerCompat {
    public final BaseWebViewActivity activity;

    public WebViewCallback(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Logger2.info(activity.logTag, "download " + url);
        if (!activity.getWebConfig().allowDownload) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            UiUtils.showToast(activity, "没有可以下载的应用");
        }
    }
}
