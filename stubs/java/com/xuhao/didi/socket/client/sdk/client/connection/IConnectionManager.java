// Stand-in for OkSocket (com.xuhao.didi, not served): a small plain-TCP client with the members the app calls.
package com.xuhao.didi.socket.client.sdk.client.connection;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.client.IDisConnectable;

public interface IConnectionManager extends IDisConnectable {
    IConnectionManager option(OkSocketOptions options);

    IConnectionManager registerReceiver(SocketActionAdapter receiver);

    IConnectionManager unRegisterReceiver(SocketActionAdapter receiver);

    void connect();

    boolean isConnect();

    IConnectionManager send(ISendable sendable);
}
