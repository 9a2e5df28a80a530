/*
 * Mirrors an app upgrade in the about fragment's updating flag: start and progress events set it
 * true, while success or download failure clear it and remove this listener from EventCenter, so
 * no later upgrade events reach it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.fenrelor.syb.client.myself.AboutFragment;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.util.base.EventCenter;

public final class AboutUpgradeListener implements IUpgradeEvent {
    public final AboutFragment aboutFragment;

    public AboutUpgradeListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }

    @Override
    public void onStart() {
        aboutFragment.updating = true;
    }

    @Override
    public void onSucc() {
        aboutFragment.updating = false;
        EventCenter.removeHandler(this);
    }

    @Override
    public void onUpgradeProgress(long currentSize, long totalSize, String progressDesc) {
        // Kotlin's check throws if progressDesc is null, before the flag is set.
        Intrinsics.checkParameterIsNotNull(progressDesc, "progressDesc");
        aboutFragment.updating = true;
    }

    @Override
    public void onUpgradeDownloadFailed(String errMsg) {
        Intrinsics.checkParameterIsNotNull(errMsg, "errMsg");
        aboutFragment.updating = false;
        EventCenter.removeHandler(this);
    }
}
