// Stand-in for OkSocket (com.xuhao.didi, not served): a small plain-TCP client with the members the app calls.
package com.xuhao.didi.core.iocore.interfaces;

/** Bytes to write on the socket. */
public interface ISendable {
    byte[] parse();
}
