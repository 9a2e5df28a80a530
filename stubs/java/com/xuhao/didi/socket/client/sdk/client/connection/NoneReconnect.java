// Stand-in for OkSocket (com.xuhao.didi, not served): a small plain-TCP client with the members the app calls.
package com.xuhao.didi.socket.client.sdk.client.connection;

/** Never reconnects. */
public class NoneReconnect extends AbsReconnectionManager {
    @Override
    public boolean shouldReconnect() {
        return false;
    }
}
