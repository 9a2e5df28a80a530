/*
 * Broadcast receiver that maps package added, replaced and removed actions onto the GameManager's
 * download records, keyed by the package name from the intent's data URI. Added and replaced
 * packages have their downloaded game entries deleted, while removed and fully removed packages
 * have their download info removed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives package added, removed and replaced broadcasts and updates the download records
 * of the affected package.
 */
public class PackageChangeReceiver extends BroadcastReceiver {
    public final GameManager downloadManager;

    public PackageChangeReceiver(GameManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Event 6 is posted for every broadcast, before the null and blank-action checks, so it
        // fires even when nothing else happens.
        EventBus.getInstance().post(6);
        if (intent == null || StringUtils2.isBlank(intent.getAction())) {
            return;
        }
        String action = intent.getAction();
        int op = -1;
        // The action is first mapped to a code, with -1 for any other action, and the second
        // switch acts on that code.
        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED:
                op = 0;
                break;
            case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                op = 1;
                break;
            case Intent.ACTION_PACKAGE_REMOVED:
                op = 2;
                break;
            case Intent.ACTION_PACKAGE_REPLACED:
                op = 3;
                break;
            default:
                break;
        }
        switch (op) {
            case 0:
                // Package broadcasts carry a package: URI, whose scheme-specific part is the
                // package name.
                String packageName = intent.getData().getSchemeSpecificPart();
                intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                downloadManager.deleteDownloadedGameByPkgName(packageName);
                break;
            case 3:
                packageName = intent.getData().getSchemeSpecificPart();
                downloadManager.deleteDownloadedGameByPkgName(packageName);
                break;
            case 2:
                packageName = intent.getData().getSchemeSpecificPart();
                downloadManager.removeDownloadInfo(packageName);
                break;
            case 1:
                packageName = intent.getData().getSchemeSpecificPart();
                downloadManager.removeDownloadInfo(packageName);
                break;
            default:
                break;
        }
    }
}
