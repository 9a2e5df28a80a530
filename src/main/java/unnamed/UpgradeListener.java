/*
 * Listens to upgrade events for AppUpgradeHelper and ignores start and progress. A failed download
 * and a success both end by unregistering the helper's network listener through its static method.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IUpgradeEvent;

public class UpgradeListener implements IUpgradeEvent {
    final AppUpgradeHelper owner;

    public UpgradeListener(AppUpgradeHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onUpgradeProgress(long progress, long max, String speed) {
    }

    @Override
    public void onUpgradeDownloadFailed(String apkPath) {
        AppUpgradeHelper.unregisterNetworkListener(this.owner);
    }

    @Override
    public void onSucc() {
        AppUpgradeHelper.unregisterNetworkListener(this.owner);
    }
}
