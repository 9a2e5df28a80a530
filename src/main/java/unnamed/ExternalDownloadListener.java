/*
 * Download listener that hands the download URL to whatever activity handles ACTION_VIEW instead
 * of downloading in the WebView. The user agent, disposition, MIME type and length are not used.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public final class ExternalDownloadListener implements DownloadListener
{
    public ExternalDownloadListener(Context context) {
        this.context = context;
    }
    public final Context context;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        try
        {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is needed because the stored context need not be an Activity, and starting
            // an activity from a non-Activity context requires it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any failure, such as no app handling the URL or a malformed URI, is swallowed and
            // nothing happens.
            context.startActivity(intent);
        }
        catch (Throwable ignored)
        {
        }
    }

}
