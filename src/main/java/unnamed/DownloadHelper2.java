/*
 * Adds an already finished file to the system download list through DownloadManager, after
 * checking that the system downloads provider package is not disabled; nothing is thrown back to
 * the caller.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.lang.reflect.Method;

public class DownloadHelper2 {
    public static final Uri DOWNLOADS_URI =
            Uri.parse("content://downloads/my_downloads");

    public static boolean sDownloadsEnabled = false;
    public static boolean sProviderChecked = false;
    public static Method cachedSetDownloadMethod = null;
    public static Method cachedGetDownloadMethod = null;

    /**
     * Registers a completed download with the system DownloadManager,
     * but only when the downloads provider is enabled.
     */
    public static void addDownloadIfEnabled(String title, String description,
                                            boolean isMediaScannerScannable, String mimeType, String path,
                                            long length, boolean showNotification) {
        DownloadManager downloadManager = ResourceUtil.getDownloadManager();
        PackageManager pm = ResourceUtil.getPackageManager();
        // Either service missing means nothing is registered and the call returns quietly.
        if (downloadManager == null || pm == null) {
            return;
        }
        try {
            // The explicit ENABLED state and the default state both count as enabled.
            int state = pm.getApplicationEnabledSetting("com.android.providers.downloads");
            // Any disabled state, such as disabled by the user, falls through and the file is
            // simply not registered.
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                downloadManager.addCompletedDownload(
                        title, description, isMediaScannerScannable,
                        mimeType, path, length, showNotification);
            }
        } catch (Exception e) {
            // A package lookup failure, such as the provider not being installed, or a
            // DownloadManager error lands here and is only logged.
            Logger2.logException("download", e);
        }
    }
}
