// Stand-in for OkSocket (com.xuhao.didi, not served): a small plain-TCP client with the members the app calls.
package com.xuhao.didi.socket.common.interfaces.common_interfacies.client;

public interface IDisConnectable {
    void disconnect();
}
