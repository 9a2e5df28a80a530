// Stand-in for OkSocket (com.xuhao.didi, not served): a small plain-TCP client with the members the app calls.
package com.xuhao.didi.socket.client.sdk.client.connection;

/** Decides whether a dropped connection is opened again. */
public abstract class AbsReconnectionManager {
    public abstract boolean shouldReconnect();
}
