// Stand-in for OkSocket (com.xuhao.didi, not served): a small plain-TCP client with the members the app calls.
package com.xuhao.didi.socket.client.sdk.client;

public final class ConnectionInfo {
    private final String ip;
    private final int port;

    public ConnectionInfo(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return ip + ":" + port;
    }
}
