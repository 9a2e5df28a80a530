/*
 * Receives connectivity broadcasts for the monitor and checks the current state again through it.
 * It writes the result into the monitor's shared isConnected field. The monitor's listener is told
 * only when the value flips, and the change is logged when debug logging is on for the
 * ConnectivityMonitor tag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * {@link BroadcastReceiver} subclass for listening for connectivity changes via
 * {@link NetworkConnectivityMonitor}.
 */

public class ConnectivityReceiver extends BroadcastReceiver {

    public final NetworkConnectivityMonitor monitor;

    public ConnectivityReceiver(NetworkConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The old value is read before it is overwritten, so repeated broadcasts with no real
        // change notify no one.
        boolean wasConnected = monitor.isConnected;
        monitor.isConnected = monitor.checkConnected(context);
        if (wasConnected != monitor.isConnected) {
            if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.isConnected);
            }
            // Runs after isConnected is updated, so the listener and the monitor see the same new
            // value.
            monitor.listener.onConnectivityChanged(monitor.isConnected);
        }
    }
}
