// Stand-in for OkSocket (com.xuhao.didi, not served): a small plain-TCP client with the members the app calls.
package com.xuhao.didi.socket.client.sdk.client;

import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher;
import com.xuhao.didi.socket.client.sdk.client.connection.AbsReconnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;

/**
 * Carries only six options; the library's class also sets a reader protocol, pulse frequency and
 * IO thread mode, which this stub lacks.
 */
public class OkSocketOptions {
    /** Where socket events are run; without one they run on the socket's own thread. */
    public abstract static class ThreadModeToken {
        public abstract void handleCallbackEvent(ActionDispatcher.ActionRunnable runnable);
    }

    public final AbsReconnectionManager reconnectionManager;
    public final int connectTimeoutSecond;
    public final int maxReadDataMB;
    public final int readPackageBytes;
    public final int writePackageBytes;
    public final ThreadModeToken callbackThreadModeToken;

    private OkSocketOptions(Builder b) {
        reconnectionManager = b.reconnectionManager;
        connectTimeoutSecond = b.connectTimeoutSecond;
        maxReadDataMB = b.maxReadDataMB;
        readPackageBytes = b.readPackageBytes;
        writePackageBytes = b.writePackageBytes;
        callbackThreadModeToken = b.callbackThreadModeToken;
    }

    public static OkSocketOptions getDefault() {
        return new Builder().build();
    }

    public static class Builder {
        /**
         * Never reconnects by default, whereas the library's getDefault installs
         * DefaultReconnectManager, which does reconnect.
         */
        private AbsReconnectionManager reconnectionManager = new NoneReconnect();
        private int connectTimeoutSecond = 3;
        private int maxReadDataMB = 5;
        private int readPackageBytes = 50;
        private int writePackageBytes = 100;
        private ThreadModeToken callbackThreadModeToken;

        public Builder setReconnectionManager(AbsReconnectionManager manager) {
            this.reconnectionManager = manager;
            return this;
        }

        public Builder setConnectTimeoutSecond(int seconds) {
            this.connectTimeoutSecond = seconds;
            return this;
        }

        public Builder setMaxReadDataMB(int mb) {
            this.maxReadDataMB = mb;
            return this;
        }

        public Builder setReadPackageBytes(int bytes) {
            this.readPackageBytes = bytes;
            return this;
        }

        public Builder setWritePackageBytes(int bytes) {
            this.writePackageBytes = bytes;
            return this;
        }

        public Builder setCallbackThreadModeToken(ThreadModeToken token) {
            this.callbackThreadModeToken = token;
            return this;
        }

        public OkSocketOptions build() {
            return new OkSocketOptions(this);
        }
    }
}
