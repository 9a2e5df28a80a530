package unnamed;

import android.content.Context;

/**
 * Start-up upgrade check (AppUpgradeHelper): a newer version opens the upgrade dialog, otherwise
 * (or on failure) the start-up check chain goes on.
 */
public class UpgradeResultCallback extends ResultCallback5 {
    public final AppUpgradeHelper helper;

    public UpgradeResultCallback(AppUpgradeHelper helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        boolean hasUpgrade = code == 0 && objs.length > 0 && Boolean.TRUE.equals(objs[0]);
        if (hasUpgrade) {
            helper.showUpgradeDialog(false);
        } else {
            helper.notifyUpgradeResult();
        }
    }
}
