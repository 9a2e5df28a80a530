/*
 * Tracks an upgrade in the my-self fragment's isLoading flag: start and progress set it true,
 * while success or download failure clear it.
 */
package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.util.base.EventCenter;

public class MySelfUpgradeListener implements IUpgradeEvent {
    public final MySelfFragment mySelfFragment;

    public MySelfUpgradeListener(MySelfFragment mySelfFragment) {
        super();
        this.mySelfFragment = mySelfFragment;
    }

    @Override
    public void onStart() {
        this.mySelfFragment.isLoading = true;
    }

    @Override
    public void onSucc() {
        this.mySelfFragment.isLoading = false;
        // Unregisters the handler stored in the fragment's upgradeListener field rather than this
        // object, so removal works only when that field holds the registered listener.
        EventCenter.removeHandler(this.mySelfFragment.upgradeListener);
    }

    @Override
    public void onUpgradeProgress(long fileSize, long finishedSize, String percentage) {
        this.mySelfFragment.isLoading = true;
    }

    @Override
    public void onUpgradeDownloadFailed(String reason) {
        this.mySelfFragment.isLoading = false;
        EventCenter.removeHandler(this.mySelfFragment.upgradeListener);
    }
}
