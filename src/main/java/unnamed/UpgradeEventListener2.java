/*
 * Listens for app-upgrade download events for an AppUpgradeHelper. It removes the owner as a
 * source from EventCenter once the download fails or succeeds, and it ignores start and progress
 * events.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.util.base.EventCenter;

public class UpgradeEventListener2 implements IUpgradeEvent {
    public final AppUpgradeHelper owner;

    public UpgradeEventListener2(AppUpgradeHelper outer) {
        this.owner = outer;
    }

    @Override
    public void onUpgradeDownloadFailed(String reason) {
        // On failure, the downloading flag is cleared before the upgrade dialog is shown again
        // with the true flag.
        AppUpgradeHelper.setDownloading(this.owner, false);
        AppUpgradeHelper.showUpgradeDialog(this.owner, true);
        EventCenter.removeSource(this.owner);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onUpgradeProgress(long curSize, long totalSize, String percent) {
    }

    @Override
    public void onSucc() {
        EventCenter.removeSource(this.owner);
    }
}
