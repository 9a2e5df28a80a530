/*
 * Sends byte chunks over a TCP connection from the OkSocket library, connecting on demand. A
 * shared instance holds one connection manager; send starts a connection when none is up and keeps
 * the latest chunk until the success callback sends it. Connection callbacks are posted to the
 * main thread and update the connected and connecting flags that send consults, while disconnect
 * sets a separate flag that blocks sending until connect runs again.
 */
package com.zalrezo.ddysdk.device.record;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.client.IDisConnectable;

public class VoiceSocketClient {

    public static final String TAG = "VOICE_TEST";

    // 单例模式
    public static VoiceSocketClient instance;

    /**
     * Set by disconnect and cleared only by connect; while set, send drops data even if connected
     * is still true.
     */
    public boolean disconnected = true;

    /**
     * Written only by the connection callbacks, which the options post to the main thread.
     */
    public boolean connected = false;

    public IConnectionManager connectionManager;

    private SocketActionAdapter receiver;

    /**
     * True from connect until a success, failure or disconnection callback, so send does not start
     * a second attempt meanwhile.
     */
    private boolean connecting = false;

    /**
     * Holds at most one chunk, the latest one given to send while not connected.
     */
    public byte[] pendingData;

    public OkSocketOptions options;

    public VoiceSocketClient() {
        initOptions();
    }

    private void initOptions() {
        final Handler handler = new Handler(Looper.getMainLooper());
        // No automatic reconnection, a 5-second connect timeout and 100 KB read and write
        // packages; a new attempt happens only through send or connect.
        OkSocketOptions.Builder builder = new OkSocketOptions.Builder()
                .setReconnectionManager(new NoneReconnect())
                .setConnectTimeoutSecond(5)
                .setMaxReadDataMB(10)
                .setReadPackageBytes(1024 * 100)
                .setWritePackageBytes(1024 * 100)
                .setCallbackThreadModeToken(new OkSocketOptions.ThreadModeToken() {
                    @Override
                    public void handleCallbackEvent(ActionDispatcher.ActionRunnable runnable) {
                        // Posting to the main looper makes every receiver callback below run on
                        // the main thread.
                        handler.post(runnable);
                    }
                });
        options = builder.build();
    }

    public void connect() {
        // Each call opens a connection manager and registers a new receiver in place of the previous one.
        if (connectionManager != null && receiver != null) {
            // Removing the old receiver keeps the previous manager's callbacks from changing the
            // flags for the new connection.
            connectionManager.unRegisterReceiver(receiver);
        }
        // the request layer's server setting (syb.server) sends this to the replacement server
        java.net.URI to = java.net.URI.create(com.fenrelor.syb.volley1.request.RequestManager.route("http://192.168.72.91:10080"));
        // Host and port are taken from the URI string that route returns.
        connectionManager = OkSocket.open(to.getHost(), to.getPort())
                .option(options);
        receiver = new SocketActionAdapter() {
            @Override
            public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
                super.onSocketConnectionFailed(info, action, e);
                Log.d(TAG, "[INFO]音频工具：连接失败");
                connecting = false;
                connected = false;
            }

            @Override
            public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
                super.onSocketConnectionSuccess(info, action);
                Log.d(TAG, "[INFO]音频工具：连接成功");
                connecting = false;
                connected = true;
                if (pendingData != null) {
                    // Goes through send, which clears pendingData first, so the held chunk goes
                    // out once.
                    send(pendingData);
                }
            }

            @Override
            public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
                super.onSocketDisconnection(info, action, e);
                connecting = false;
                connected = false;
                Log.d(TAG, "[INFO]音频工具：断开");
            }
        };
        // The receiver is registered and the flags set before connect is called, so no callback is
        // missed and send sees an attempt in progress.
        connectionManager.registerReceiver(receiver);
        disconnected = false;
        connecting = true;
        connectionManager.connect();
    }

    public void disconnect() {
        // Set first so send stops writing even before the disconnection callback clears connected.
        disconnected = true;
        Log.d(TAG, "[INFO]音频工具：释放资源");
        IDisConnectable disConnectable = connectionManager;
        if (disConnectable != null) {
            disConnectable.disconnect();
        }
    }

    /**
     * Creates the shared instance, and with it the socket options, on the first call.
     */
    public static VoiceSocketClient getInstance() {
        if (instance == null) {
            instance = new VoiceSocketClient();
        }
        return instance;
    }

    public void send(byte[] data) {
        // Cleared on every call, so an older held chunk is dropped. For example, chunk A sent
        // while idle starts connect and is held; chunk B before success replaces it without a
        // second connect, and on success only B is sent.
        pendingData = null;
        // While not connected, a call starts a connection attempt unless one is pending, and keeps
        // this chunk for the success callback.
        if (!connected) {
            Log.d(TAG, "[INFO]音频工具：未连接，无法发送");
            if (!connecting) {
                connect();
            }
            pendingData = data;
            return;
        }
        if (disconnected) {
            Log.d(TAG, "[INFO]音频工具：已断开，无法发送");
            return;
        }
        // Also requires the manager to report an open socket; otherwise the chunk is dropped
        // without being held for later.
        if (connectionManager == null || !connectionManager.isConnect()) {
            return;
        }
        // The array is wrapped by reference and handed to the manager for writing.
        ByteArraySendable
                sendable = new ByteArraySendable(data);
        connectionManager.send(sendable);
    }
}
