// Stand-in for OkSocket (com.xuhao.didi, not served): a small plain-TCP client with the members the app calls.
package com.xuhao.didi.socket.client.impl.client.action;

/** Hands socket events to the thread the options choose. */
public class ActionDispatcher {
    /** One socket event, run on the callback thread. */
    public abstract static class ActionRunnable implements Runnable {
    }
}
