package com.tencent.tcgsdk.api.datachannel;

/** User data channels to a port of the remote side. */
public interface IDataChannel {
    int send(int port, byte[] data);

    void listen(int port, IDataListener listener);

    void connect(int port, IStatusChangeListener callback);

    boolean close(int port);
}
