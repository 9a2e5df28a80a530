/*
 * Network event listener that an install reporter uses to retry a report once connectivity
 * returns. On each state change it asks the network manager whether the device is connected. If it
 * is, the listener unregisters itself and then either gives up or starts a new server install
 * report run. While disconnected it stays registered and does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.fenrelor.syb.manager.event.INetworkEvent;
import com.fenrelor.syb.util.base.EventCenter;

public final class NetworkReconnectListener implements INetworkEvent {
    public final InstallReporter owner;
    public final int retryCount;
    public final ResultCallback5 callback;
    public final Context context;
    public final String imei;
    public final String deviceId;

    public NetworkReconnectListener(InstallReporter reporter, int retryCount, ResultCallback5 callback, Context context, String imei, String deviceId) {
        this.owner = reporter;
        this.retryCount = retryCount;
        this.callback = callback;
        this.context = context;
        this.imei = imei;
        this.deviceId = deviceId;
    }

    @Override // com.fenrelor.syb.manager.event.INetworkEvent
    public void onNetworkStateChanged(int networkFlag) {
        // The Intrinsics check throws if the locator returns null.
        Manager manager = ServiceLocator.getManager(NetworkStatus.class);
        Intrinsics.checkNotNullExpressionValue(manager, "ManagerProxy.getManager(…tworkManager::class.java)");
        if (((NetworkStatus) manager).isNetworkConnected()) {
            // Give up after too many retries, otherwise retry once the network is back
            if (this.retryCount > 3) {
                // A retryCount of 4 or more ends the attempt with code -1 and empty strings.
                this.callback.onResult(-1, "", "");
                EventCenter.removeSource(this);
                return;
            }
            // Unregistering before the new run means this listener starts at most one retry.
            EventCenter.removeSource(this);
            new ServerInstallReportCoroutine(this, null).run();
        }
    }
}
