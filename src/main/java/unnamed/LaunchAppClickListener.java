/*
 * Dialog button handler that launches the app named by the activity's gameBundleId, using the
 * package manager's launch intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;

public class LaunchAppClickListener implements DialogInterface.OnClickListener {
    public final GiftPkgDetailActivity activity;

    public LaunchAppClickListener(final GiftPkgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        PackageManager packageManager = activity.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launchable activity; the null check then makes the click do nothing instead of failing.
        Intent i = packageManager.getLaunchIntentForPackage(activity.gameBundleId);
        if (null != i) {
            activity.startActivity(i);
        }
    }
}
