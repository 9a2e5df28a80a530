// Stand-in for OkSocket (com.xuhao.didi, not served): a small plain-TCP client with the members the app calls.
package com.xuhao.didi.socket.client.sdk;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Opens TCP connections: connect, write what is sent, and report connect, failure and disconnect. */
public final class OkSocket {
    private OkSocket() {
    }

    /**
     * Each call makes a new connection here, while OkSocket hands back the same manager for the
     * same address and port.
     */
    public static IConnectionManager open(String ip, int port) {
        return new Connection(new ConnectionInfo(ip, port));
    }

    private static final class Connection implements IConnectionManager {
        private final ConnectionInfo info;
        private final List<SocketActionAdapter> receivers = new CopyOnWriteArrayList<>();
        private final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "OkSocket-" + r.hashCode());
            t.setDaemon(true);
            return t;
        });
        private OkSocketOptions options = OkSocketOptions.getDefault();
        private volatile Socket socket;

        Connection(ConnectionInfo info) {
            this.info = info;
        }

        @Override
        public IConnectionManager option(OkSocketOptions options) {
            this.options = options;
            return this;
        }

        @Override
        public IConnectionManager registerReceiver(SocketActionAdapter receiver) {
            receivers.add(receiver);
            return this;
        }

        @Override
        public IConnectionManager unRegisterReceiver(SocketActionAdapter receiver) {
            receivers.remove(receiver);
            return this;
        }

        private void dispatch(final Event event) {
            ActionDispatcher.ActionRunnable runnable = new ActionDispatcher.ActionRunnable() {
                @Override
                public void run() {
                    for (SocketActionAdapter receiver : receivers) {
                        event.deliver(receiver);
                    }
                }
            };
            if (options.callbackThreadModeToken != null) {
                options.callbackThreadModeToken.handleCallbackEvent(runnable);
            } else {
                runnable.run();
            }
        }

        private interface Event {
            void deliver(SocketActionAdapter receiver);
        }

        /**
         * No thread reads from the socket in this stub, so no server data reaches receivers and a
         * closed peer shows only when a write fails; OkSocket also reads and reports each
         * response.
         */
        @Override
        public void connect() {
            io.execute(() -> {
                if (socket != null) {
                    return;
                }
                Socket s = new Socket();
                try {
                    s.connect(new InetSocketAddress(info.getIp(), info.getPort()), options.connectTimeoutSecond * 1000);
                    socket = s;
                    dispatch(r -> r.onSocketConnectionSuccess(info, "action_connection_success"));
                } catch (IOException e) {
                    closeQuietly(s);
                    dispatch(r -> r.onSocketConnectionFailed(info, "action_connection_failed", e));
                }
            });
        }

        @Override
        public boolean isConnect() {
            Socket s = socket;
            return s != null && s.isConnected() && !s.isClosed();
        }

        @Override
        public IConnectionManager send(final ISendable sendable) {
            io.execute(() -> {
                Socket s = socket;
                if (s == null) {
                    return;
                }
                try {
                    OutputStream out = s.getOutputStream();
                    byte[] data = sendable.parse();
                    int step = Math.max(1, options.writePackageBytes);
                    for (int off = 0; off < data.length; off += step) {
                        out.write(data, off, Math.min(step, data.length - off));
                    }
                    out.flush();
                } catch (IOException e) {
                    socket = null;
                    closeQuietly(s);
                    // After a failed write the connection just stays down; OkSocket's default
                    // options would try to reconnect.
                    dispatch(r -> r.onSocketDisconnection(info, "action_disconnection", e));
                }
            });
            return this;
        }

        @Override
        public void disconnect() {
            io.execute(() -> {
                Socket s = socket;
                socket = null;
                if (s != null) {
                    closeQuietly(s);
                    dispatch(r -> r.onSocketDisconnection(info, "action_disconnection", null));
                }
            });
        }

        private static void closeQuietly(Socket s) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
