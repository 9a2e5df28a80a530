/*
 * Reacts to network state changes on behalf of an AppUpgradeHelper, resuming or stopping its
 * download through the helper's static accessors.
 */
package unnamed;

import com.fenrelor.syb.manager.event.INetworkEvent;

public class NetworkStateListener implements INetworkEvent {
    public final AppUpgradeHelper owner;

    public NetworkStateListener(AppUpgradeHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onNetworkStateChanged(int mobileState) {
        Logger2.debug(AppUpgradeHelper.class.getSimpleName(), "onNetworkStateChanged: " + mobileState);
        // state 4 resumes the download, any other state stops a running one
        if (mobileState == 4) {
            // Resume is skipped when the helper has no downloader.
            if (AppUpgradeHelper.getDownloader(owner) != null)
                AppUpgradeHelper.resumeDownload(owner);
        } else {
            // Only a running download is paused and then cancelled; getDownloader is fetched again
            // for each of the two calls.
            if (AppUpgradeHelper.isDownloading(owner)) {
                AppUpgradeHelper.getDownloader(owner).pause();
                AppUpgradeHelper.getDownloader(owner).cancleDownload();
            }
        }
    }
}
