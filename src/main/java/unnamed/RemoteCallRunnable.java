/*
 * Delivers a result for one request id to a remote callback when run, wrapping the stored params
 * in a RemoteResult.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

public class RemoteCallRunnable implements Runnable {
    public final RemoteHost host;
    public final RemoteCallback callback;
    public final int requestId;
    public final Map params;

    public RemoteCallRunnable(RemoteHost remoteHost, RemoteCallback callback, int requestId, Map params) {
        this.host = remoteHost;
        this.callback = callback;
        this.requestId = requestId;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            // A RemoteException, such as when the receiving side has gone away, is swallowed so
            // the runnable ends quietly.
            callback.onResult(requestId, new RemoteResult(requestId, params));
        } catch (RemoteException ignore) {
        }
    }
}
