package unnamed;

/**
 * The retried first-install report, started by NetworkReconnectListener once the network is back.
 */
public final class ServerInstallReportCoroutine implements Runnable {

    public final NetworkReconnectListener listener;

    public ServerInstallReportCoroutine(NetworkReconnectListener listener, Object continuation) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.reportFirstInstall(listener.context, listener.retryCount + 1, listener.callback,
                listener.imei, listener.deviceId);
    }
}
