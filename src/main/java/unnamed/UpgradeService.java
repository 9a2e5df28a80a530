/*
 * Manager contract for app upgrades: checking for an upgrade with a callback, reading the app
 * version and upgrade info, showing or dismissing a notification, and starting a download manually
 * or as a file download request.
 */
package unnamed;

import android.app.Activity;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

public interface UpgradeService extends Manager {
    void checkUpgrade(Activity activity, final ResultCallback5 h5ResultCallback);

    String getAppVersion();

    UpgradeInfo getUpgradeInfo();

    boolean isShowNotification();

    void showNotification();

    void dismissNotification();


    void downVersion(Activity activity,UpgradeInfo upgradeInfo);

    FileDownLoadRequest autoDownloadWhenWifi(UpgradeInfo upgradeInfo, IUpgradeEvent syncUpgradeEvent);
}
