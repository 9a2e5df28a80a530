/*
 * Drives one cloud-streaming playback session on Android: it builds a WebRtcClient, takes that
 * client's connection, media and data-channel callbacks, passes them on to a ConnectionListener,
 * and reports metrics and logs through MetricReporter and LogReporter. The server's answer enters
 * through startSession, then handleServerSession, then setRemoteDescription. A local offer comes
 * back through onLocalOfferReady and is handed out as a Base64 JSON payload. Peer closures, a
 * stalled frame rate and manual requests all go through reconnectPeer; a reconnection offer then
 * triggers an HTTP request that retries with doubling delays while the heartbeat token is fresh.
 * Teardown, reconnection and the reconnecting flag are moved onto the main thread, and most entry
 * points return early once stopSession has nulled webRtcSession.
 */
package com.tencent.tcgsdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.tencent.tcgsdk.ServerProvider;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.IViewRenderer;
import com.tencent.tcgsdk.api.LogLevel;
import com.tencent.tcgsdk.api.PerfValue;
import com.tencent.tcgsdk.bean.ServerSession;
import com.tencent.tcgsdk.util.HttpRequest;
import com.tencent.tcgsdk.util.NetUtils;
import com.tencent.tcgsdk.util.SdpUtil;
import com.tencent.tcgsdk.util.SystemUtil;
import com.tencent.tcgsdk.util.log.LogWriter;

import java.nio.ByteBuffer;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.twebrtc.DataChannel;
import org.twebrtc.SessionDescription;

import com.google.gson.Gson;

/**
 * Implements both Player and SessionConnection, and the constructor registers it as the client's
 * observer, so one object both receives WebRtcClient callbacks and serves the caller's commands.
 */
public final class SdkInternal implements Player, SessionConnection {

    public final long connectTimeout = 5000;

    public final IViewRenderer renderer;
    /**
     * Reset by setAnswerSdp each time an answer SDP is applied; the cost logs, the first-packet
     * and first-frame metrics and played_time in stopSession are all measured from it.
     */
    public long startTime = 0;
    public final long appId;
    public final boolean autoReconnect;
    /**
     * Set only by markConnected and cleared by reconnectPeer and stopSession; sendControlEvent,
     * sendKmEvent, both sendData overloads, setVolume and setMicVolume refuse to act while it is
     * false.
     */
    public boolean peerConnected = false;
    public ServerSession serverSession;
    /**
     * Clamped to 0..10 by setVolume and set to 0 by stopSession.
     */
    public float volume = 1;
    public Handler handler;
    public Context context;
    /**
     * Nulled by stopSession; the null checks throughout the class treat null as the stopped state.
     */
    public WebRtcClient webRtcSession;
    /**
     * Makes stopSession run its teardown once and makes the reconnection callbacks do nothing
     * after teardown.
     */
    public boolean stopped = false;

    /**
     * Last network type seen; onNetworkChanged compares against it, so a repeated broadcast for
     * the same type reports nothing.
     */
    public String networkState;
    public NetworkReceiver networkReceiver;
    public SessionConnection.ConnectionListener listener;
    /**
     * True from reconnectPeer until clearReconnecting runs on the main thread; while set, further
     * reconnectPeer calls are refused.
     */
    public boolean reconnecting = false;
    /**
     * Optional filter consulted by the on*Message callbacks; when it is null those callbacks
     * return false.
     */
    public MessageHandler sendFilter;
    /**
     * Threshold below which a positive frame rate counts as low in updatePerf.
     */
    public int minFps = 25;
    /**
     * Number of consecutive low checks tolerated before onLowFps fires; the constructor fills it
     * from its lowFpsCount argument.
     */
    public int lowFpsSeconds = 5;
    public int lowFpsCount;
    /**
     * Consecutive throttled checks that saw a zero frame rate; reset by any non-zero check, after
     * a stall is handled, and by onIceConnected.
     */
    public int zeroFpsCount = 0;
    /**
     * Most recent heartbeat round-trip time, sent as the rtt field of each perf heartbeat.
     */
    public long lastHeartbeat;
    public StreamDumper deviceHelper;
    /**
     * Set before stopSession runs; decides whether onPeerConnectionClosed retries and which
     * game_stop code the final report carries.
     */
    public DisconnectReason disconnectReason = DisconnectReason.UNKNOWN;

    /**
     * Latest heartbeat token paired with the wall-clock time it arrived; hasValidToken treats it
     * as usable for 80 seconds.
     */
    public Pair<String, Long> tokenWithTime;
    /**
     * -1 means no retry is pending; scheduleRetry turns it into 1000 ms and then doubles it, and a
     * fresh reconnection offer resets it to -1.
     */
    public long retryDelayMs = -1;
    /**
     * Counts peer closures that reached the retry decision; the fourth such closure stops the
     * session instead of retrying.
     */
    public int disconnectCount = 0;

    //fps 为 0 上报
    public long lastFpsCheck = 0;


    /**
     * Metrics sink; initStats fills it and starts its 10-second flush, and stopSession cancels
     * that flush and sends a final snapshot.
     */
    public MetricReporter stats = new MetricReporter();
    public LogReporter logReporter;

    static {
        // Runs once when the class loads, before any instance exists.
        TLog.setInternalLogLevel(Integer.parseInt("4"));
    }

    /**
     * Setup order matters here. The log reporter is installed in TLog before the first log line.
     * networkState is read before initStats reports it. The stream-dump check rewrites config.url
     * before WebRtcClient is built from the config. The WAN IP check goes to initExecutor and the
     * start task goes to executor, so they run on separate queues. The muted flag sets the render
     * status before the start task is queued.
     */
    public SdkInternal(Context context,
                       Handler mainHandler,
                       IViewRenderer renderer,
                       StreamConfig config,
                       long appId,
                       boolean autoReconnect,
                       int minFps,
                       int lowFpsCount,
                       LogLevel logLevel)
    {
        this.appId = appId;
        networkReceiver = new NetworkReceiver();
        this.handler = mainHandler;
        deviceHelper = new StreamDumper(context);
        logReporter = new LogReporter();
        logReporter.deviceId = SystemUtil.getDeviceId(context);
        TLog.setReporter(logReporter);
        this.context = context;
        this.renderer = renderer;
        this.autoReconnect = autoReconnect;
        this.minFps = minFps;
        this.lowFpsSeconds = lowFpsCount;
        TLog.i(TAG, String.format("init version %s(%s)(%s)", "1.1.7.316", "20210514_2317", "f1b3ecfbe"));
        TLog.setExternalLogLevel(logLevel);
        TLog.setUploadLogger(LogWriter.getInstance());
        LogWriter.getInstance().start(context);
        networkState = NetUtils.getNetworkState(context);
        // Registered here and unregistered only in stopSession; every connectivity change after
        // construction reaches NetworkReceiver.
        context.registerReceiver(networkReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initStats();
        if (StreamDumper.isStreamDumpEnabled()) {
            // With stream dumping enabled, the session URL is replaced by the dumper's directory.
            config.url = deviceHelper.dumpDir;
        }
        webRtcSession = new WebRtcClient(config, context, this.renderer);
        webRtcSession.setObserver(this);
        WebRtcClient client = webRtcSession;
        client.initExecutor.execute(new WebRtcWanIpCheckTask(client));
        if (client.config.muted) {
            client.setRenderStatus(true);
        }
        client.executor.execute(new WebRtcStartTask(client));
    }

    /**
     * Handles only connectivity broadcasts. When the network is connected, it first records any
     * change of network type and then ends a network-caused disconnect. When the connection is
     * lost, it marks the disconnect reason.
     */
    final class NetworkReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
                if (NetUtils.isNetConnected(context)){
                    onNetworkChanged(SdkInternal.this);
                    onNetworkRecovered(SdkInternal.this);
                } else {
                    onNetworkDisconnected(SdkInternal.this);
                }
            }
        }
    }

    /**
     * Returns on an unchanged network type. Otherwise it stores the new type and queues operator
     * and type into a metrics snapshot. networkState is only updated inside the stats branch.
     */
    public static void onNetworkChanged(SdkInternal sdk) {
        String state = NetUtils.getNetworkState(sdk.context);
        if (TextUtils.equals(state, sdk.networkState)) {
            return;
        }
        if (sdk.stats != null) {
            sdk.networkState = state;
            TLog.i(true, TAG, "network change to " + sdk.networkState + " " + NetUtils.getOperator(sdk.context));
            sdk.stats.putPendingString("network_operator", NetUtils.getOperator(sdk.context));
            sdk.stats.putPendingString("network_type", sdk.networkState);
            sdk.stats.enqueueSnapshot();
        }
    }

    /**
     * Acts only when onNetworkDisconnected set the reason. It resets the reason to UNKNOWN and
     * reports a reconnection metric; it does not start any connection work itself.
     */
    public static void onNetworkRecovered(final SdkInternal sdk) {
        if (sdk.disconnectReason == DisconnectReason.NETWORK_DISCONNECT) {
            TLog.i(true, TAG, "network recovery, WebRTC will reconnect.");
            sdk.disconnectReason = DisconnectReason.UNKNOWN;
            sdk.stats.reportReconnection();
        }
    }

    /**
     * NETWORK_DISCONNECT keeps a later peer closure retryable in onPeerConnectionClosed and lets
     * onNetworkRecovered know it has work to do.
     */
    public static void onNetworkDisconnected(final SdkInternal sdk) {
        TLog.i(true, TAG, "network disconnected, wait for net recovery.");
        sdk.disconnectReason = DisconnectReason.NETWORK_DISCONNECT;
        sdk.stats.reportErrorCode(10010);
    }

    /**
     * Public fields describe the app, build and device. Pending fields carry hardware and network
     * details and are queued as one snapshot before the periodic flush starts.
     */
    private void initStats() {
        stats.putPublicLong("app_id", appId);
        stats.putPublicString("version", "1.1.7.316");
        stats.putPublicLong("platform", Constants.DEFAULT_ID);
        stats.putPublicString("build_time", "20210514_2317");
        stats.putPublicString("commit_hash", "f1b3ecfbe");
        stats.putPublicString("pkg_name", context.getApplicationContext().getApplicationInfo().packageName);
        stats.putPublicString("device_id", SystemUtil.getDeviceId(context));

        stats.putPendingString("client_cpu", SystemUtil.getSysProperty("ro.board.platform",Build.BOARD));
        stats.putPendingLong("client_cpu_core", Long.valueOf(SystemUtil.getCpuCores()));
        stats.putPendingString("brand", Build.BRAND);
        stats.putPendingLong("memory", Long.valueOf(SystemUtil.getTotalMemoryInGb(context)));
        stats.putPendingString("model", Build.MODEL);
        stats.putPendingString("network_operator", NetUtils.getOperator(context));
        stats.putPendingString("network_type", networkState);

        stats.enqueueSnapshot();
        // 每10秒定时上报一次
        MetricReporter reporter = stats;
        // The started flag stops a second call from scheduling a second flush task.
        if (reporter.started) {
            TLog.e("TcgMonitor", "Monitor has been started!!");
        } else {
            reporter.started = true;
            // The first flush runs immediately (initial delay 0), then one runs every 10 seconds
            // until stopSession cancels the returned future.
            reporter.reportTask = reporter.scheduler.scheduleAtFixedRate(new FlushTask(reporter), 0L, 10L, TimeUnit.SECONDS);
        }
    }

    /**
     * Clears state left by an earlier attempt, so an old reconnecting flag or recorded disconnect
     * reason cannot block or skew the new session.
     */
    public void startSession(final ServerSession serverSession) {
        TLog.i(true, TAG, "start internal sdk:" + serverSession);
        //在重新启动时需要reset reconnecting变量。
        reconnecting = false;
        disconnectReason = DisconnectReason.UNKNOWN;
        handleServerSession(serverSession);
    }

    @Override
    public void onLocalOfferReady(boolean isReconnect) {
        if (isReconnect) {
            TLog.i(true, TAG, "Got Local SDP for reconnection.");
            retryDelayMs = -1;
            reconnectSession();
            return;
        }

        TLog.i(TAG, "Set SDP cost:" + (System.currentTimeMillis() - startTime));

        if (listener != null) {
            String description = buildLocalSdpPayload();
            listener.onInitSuccess(description);
        }
    }

    @Override
    public void onLocalOfferFailed(boolean isReconnect) {
        TLog.i(true, TAG, "Set Local SDP failure, reconnect:" + isReconnect);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSetLocalDescriptionFailure();
                }
                stats.reportErrorCode(10001);
            }
        });
    }

    @Override
    public void onFirstAudioPacketReceived() {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        long costTime = System.currentTimeMillis() - startTime;
        TLog.i(true, TAG, "First Audio Packet Received: " + costTime);
        webRtcSession.statsCollector.perf.firstAudioPacketReceived = costTime;
        stats.putPublicLong("1st_audio_pkt_received", costTime);
    }

    @Override
    public void onIceConnected() {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        long costTime = System.currentTimeMillis() - startTime;
        TLog.i(true, TAG, "Peer ready cost: " + costTime);
        webRtcSession.statsCollector.perf.loadCostTime = costTime;
        zeroFpsCount = 0;
    }

    @Override
    public void onFirstVideoPacketReceived() {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        long costTime = System.currentTimeMillis() - startTime;
        TLog.i(true, TAG, "First Video Packet Received: " + costTime);
        webRtcSession.statsCollector.perf.firstVideoPacketReceived = costTime;
        stats.putPublicLong("1st_video_pkt_received", costTime);
    }

    @Override
    public void onRemoteDescriptionFailed(String error) {
        TLog.i(true, TAG, "set remote desc failed:" + error);
        stats.reportErrorCode(10000);
    }

    @Override
    public void setDisplayRect(int left, int top, int width, int height) {
        if (listener != null) {
            listener.onRectChange(left, top, width, height);
        }
    }

    @Override
    public void onWanIpChecked(String wanIp) {
        stats.putPublicString("client_ip", wanIp);
        if (listener != null) {
            listener.onWanIpChanged(wanIp);
        }
    }

    @Override
    public void onPeerConnectionClosed() {
        TLog.i(true, TAG, "Disconnection:" + disconnectReason);
        stats.reportErrorCode(10002);
        if (disconnectReason == DisconnectReason.UNKNOWN || disconnectReason == DisconnectReason.NETWORK_DISCONNECT) {
            //如果重新连接达到3次，那么就放弃。
            if(disconnectCount++ < 3){
                reconnectPeer();
                stats.reportReconnection();
            } else {
                listener.onDisconnection("节点连接异常: 连接断开");
                stopSession();
            }
        }
    }

    @Override
    public void onPeerConnectionConnected() {
        TLog.i(true, TAG, "Peer Connected cost: " + (System.currentTimeMillis() - startTime));
        if (listener != null) {
            listener.onPeerConnected();
        }
    }

    /**
     * Flipping this flag unlocks the send and volume methods that check peerConnected.
     */
    public void markConnected() {
        peerConnected = true;
        TLog.i(TAG, "Connected cost:" + (System.currentTimeMillis() - startTime));
    }

    public boolean isPeerDisconnected() {
        return !peerConnected;
    }

    @Override
    public void onFirstFrameRendered() {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }

        long costTime = System.currentTimeMillis() - startTime;
        TLog.i(true, TAG, "First frame Received: " + costTime);
        webRtcSession.statsCollector.perf.firstFrameRenderDelay = costTime;
        if (listener != null) {
            listener.onFirstFrameDraw();
        }
        stats.putPublicLong("first_frame", costTime);
    }

    @Override
    public void onAnswerTimeout() {
        TLog.i(true, TAG, "Connection timeout.");
        if (listener != null) {
            listener.onConnectionTimeout();
        }
        disconnectReason = DisconnectReason.TIMEOUT;
        stopSession();
    }

    @Override
    public void onLost() {
        disconnectReason = DisconnectReason.BY_SERVER;
        TLog.i(true, TAG, "disconnect by remote peer.");
        if (listener != null) {
            listener.onDisconnectedByServer();
        }
        stats.reportErrorCode(10008);
        stopSession();
    }

    @Override
    public void onHealthy() {
        disconnectReason = DisconnectReason.BY_STOP_GAME;
        TLog.i(true, TAG, "disconnect by user.");
        stats.reportErrorCode(10003);
        if (listener != null) {
            listener.onDisconnectedByStopGame();
        }
        stopSession();
    }

    @Override
    public void onWarning() {
        disconnectReason = DisconnectReason.BY_DUP_CONNECT;
        TLog.i(true, TAG, "disconnect by duplicate connect.");
        if (listener != null) {
            listener.onDupConnect();
        }
        stats.reportErrorCode(10004);
        stopSession();
    }

    /**
     * Three checks run in order: session stopped, peer not yet connected, client's message router
     * already cleared. Only when all pass is the send queued on the client's executor, so the
     * actual send happens off the caller's thread.
     */
    public void sendControlEvent(String message) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        if (!peerConnected) {
            TLog.e(TAG, "Peer is not connected yet!!! event(cd):" + message);
            return;
        }
        if (webRtcSession.messageRouter == null) {
            TLog.w(WEBRTC_CLIENT_TAG, "WebRtcClient is stopped, cdSend:" + message);
            return;
        }

        webRtcSession.executor.execute(new WebRtcCdSendTask(webRtcSession, message));
    }

    /**
     * Same checks as sendControlEvent, but queues the km send task.
     */
    public void sendKmEvent(String message) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        if (!peerConnected) {
            TLog.e(TAG, "Peer is not connected yet!!! event(km):" + message);
            return;
        }
        if (webRtcSession.messageRouter == null) {
            TLog.w(WEBRTC_CLIENT_TAG, "WebRtcClient is stopped, kmSend:" + message);
            return;
        }

        webRtcSession.executor.execute(new WebRtcKmSendTask(webRtcSession, message));
    }

    @Override
    public void updatePerf(final PerfValue perfValue) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }

        final long frameRate = perfValue.fps;

        // 为了避免频繁上报fps=0日志，1s更新一次
        if(!fpsMonitorOff){
            // Checks run at most once per 1000 ms, and samples arriving sooner go straight to the
            // heartbeat. The first sample always checks because lastFpsCheck starts at 0.
            if(lastFpsCheck != 0 && System.currentTimeMillis() - lastFpsCheck < 1000){
                //不需要检查frameRate
            } else {
                lastFpsCheck = System.currentTimeMillis();
                // fps 为 0 检测与上报
                if (webRtcSession == null) {
                    TLog.w(TAG, "TcgSdkInternal is stopped.");
                } else if (webRtcSession.statsCollector.perf.fps == 0) {
                    zeroFpsCount++;
                    //如果多秒内都为0，按WebRtc挂掉处理。
                    if (zeroFpsCount >= 5) {
                        TLog.i(TAG, "frameRate is zero in " + zeroFpsCount + " seconds.");
                        if (autoReconnect) {
                            //判断WebRtc挂掉的时候进行重连
                            TLog.i(TAG, "auto reconnect");
                            stats.reportLongEvent("reconnection", 2L);
                            reconnectPeer();
                        }
                        zeroFpsCount = 0;
                    }
                } else {
                    zeroFpsCount = 0;
                }

                //FPS低于指定值监控，通知UI层视频帧率低于要求
                if (webRtcSession.statsCollector.perf.fps > 0 && webRtcSession.statsCollector.perf.fps < minFps) {
                    lowFpsCount++;
                    if (lowFpsCount > lowFpsSeconds) {
                        TLog.i(TAG, "low framerate in " + lowFpsCount + " seconds.");
                        if (listener != null) {
                            listener.onLowFps();
                        }
                        lowFpsCount = 0;
                    }
                } else {
                    lowFpsCount = 0;
                }

                if (frameRate == 0) {
                    TLog.w(TAG, "fps is zero!!");
                }
            }
        }


        WebRtcClient client = webRtcSession;
        JSONObject json = buildPerfJson(perfValue);
        DataChannelManager router = client.messageRouter;
        if (router == null) {
            TLog.w(WEBRTC_CLIENT_TAG, "WebRtcClient is stopped, hbSend:" + json.toString());
        } else {
            // The same timestamp is written into the payload and used as the pendingHeartbeats
            // key.
            long timestamp = System.currentTimeMillis();
            try {
                json.put("timestamp", timestamp);
            } catch (JSONException e) {
                TLog.e(CHANNEL_TAG, "put timestap failed:" + e.toString());
            }
            String heartbeat = json.toString();
            router.pendingHeartbeats.put(timestamp, heartbeat);
            TLog.d(CHANNEL_TAG, "hb send:" + heartbeat);
            router.session.sendHeartbeat(heartbeat);
        }

        if (listener != null) {
            listener.onStatsDelivered(perfValue);
        }

        // Metric reporting runs on the reporter's executor, not on the caller's thread.
        stats.executor.execute(new PerfReportTask(stats, perfValue));
    }

    @Override
    public void onAnswerCreateFailed() {
        listener.onDisconnection("节点连接异常: 多人云游创建SDP失败");
        stopSession();
    }

    @Override
    public void onAnswerSetFailed() {
        listener.onDisconnection("节点连接异常: 多人云游设置SDP失败");
        stopSession();
    }

    /**
     * When true, updatePerf skips the zero-rate and low-rate checks but still sends heartbeats and
     * delivers stats.
     */
    public boolean fpsMonitorOff = false;

    /**
     * Handles both the first answer and each reconnection answer. Rejections are checked before
     * the stopped check, so they reach the listener even after stopSession has run.
     */
    public void handleServerSession(ServerSession session) {
        // A null session reports init failure code 100.
        if (session == null) {
            TLog.e(true, TAG, "ServerSession is null!!");
            if (listener != null) {
                listener.onInitFailure(100);
            }
            return;
        }

        int initCode = session.code;
        int codeOnlyForReconnection = session.codeOnlyForReconnection;
        if (initCode != 0 || codeOnlyForReconnection != 0) {
            // codeOnlyForReconnection 1 returns silently, so the listener hears of no failure.
            if (codeOnlyForReconnection == 1) {
                TLog.i(true, TAG, "Server busy, wait for next try");
                return;
            }

            TLog.i(true, TAG, "Init failure code:" + initCode + " codeOnlyForReconnection:" + codeOnlyForReconnection + " " + session.message);
            if (listener != null) {
                // The main code wins when it is set: code 0 with codeOnlyForReconnection 5 reports
                // 5, and code 3 with 5 reports 3.
                listener.onInitFailure(initCode == 0 ? codeOnlyForReconnection : initCode);
            }
            return;
        }

        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }

        serverSession = session;
        // The session identity is copied into the log reporter before it is enabled. Logs queued
        // while it was disabled are then re-added so they go out with that identity.
        LogReporter reporter = logReporter;
        reporter.requestId = session.requestID;
        reporter.serverIp = session.serverIp;
        reporter.userId = session.userID;
        reporter.enabled = true;
        // 把之前缓存的日志补发出去
        if (!reporter.queuedLogs.isEmpty()) {
            for (String log : reporter.queuedLogs) {
                reporter.addLog(log);
            }
            reporter.queuedLogs.clear();
        }
        stats.putPublicString("user_id", session.userID);
        stats.putPublicString("server_ip", session.serverIp);
        stats.putPublicString("game_id", session.gameID);
        stats.putPublicString("region", session.region);
        stats.putPublicString("request_id", session.requestID);

        stats.putPublicString("instance_type", session.instanceType);
        stats.putPublicString("server_version", session.serverVersion);
        TLog.i(true, TAG, "server_ip:" + session.serverIp + "\n" +
                "region:" + session.region + "\n" +
                "request_id:" + session.requestID + "\n" +
                "user_id:" + session.userID + "\n" +
                "server_version:" + session.serverVersion + "\n" +
                "version:1.1.7.316\n" +
                "build:20210514_2317\n" +
                "commit:f1b3ecfbe\n" +
                "pkg:" + context.getApplicationContext().getApplicationInfo().packageName + "\n" +
                "device_id:" + SystemUtil.getDeviceId(context) + "\n" +
                "client_cpu:" + SystemUtil.getSysProperty("ro.board.platform", Build.BOARD) + "\n" +
                "client_cpu_core:" + SystemUtil.getCpuCores() + "\n" +
                "brand:" + Build.BRAND + "\n" +
                "model:" + Build.MODEL + "\n" +
                "mem:" + SystemUtil.getTotalMemoryInGb(context) + "\n" +
                "operator:" + NetUtils.getOperator(context) + "\n" +
                "net:" + NetUtils.getNetworkState(context));

        LogWriter.getInstance().setLogHead(SystemUtil.sysInfo());

        //设置远端的Answer SDP
        setAnswerSdp(session.sdp);
        // The answer is applied, which also resets startTime, before the listener hears that the
        // session was parsed.
        listener.onServerSessionParsed();

        //把启动过程中返回的后台数据加入上报
        webRtcSession.statsCollector.perf.others.put(
                "InstanceType", session.instanceType);
        webRtcSession.statsCollector.perf.others.put(
                "RequestID", session.requestID);
        webRtcSession.statsCollector.perf.others.put(
                "ServerVersion", session.serverVersion);
    }

    /**
     * Clamps the volume to 0..10 (12 becomes 10, -1 becomes 0) and keeps it in the field. The
     * userId "." selects the track named by gameAudioId; any other id targets that user's track.
     */
    public void setVolume(final String userId, float volume) {
        TLog.i(TAG, "setVolume:" + volume + " for " + userId);
        if (webRtcSession == null || !peerConnected) {
            TLog.w(TAG, "TcgSdkInternal is not ready2.");
            return;
        }
        this.volume = Math.max(0, Math.min(volume, 10));
        if (".".equals(userId)) {
            webRtcSession.setUserVolume(webRtcSession.gameAudioId, this.volume);
        } else {
            webRtcSession.setUserVolume(userId, this.volume);
        }
    }

    /**
     * Queued on the client's executor; unlike setVolume, the value is passed on without clamping.
     */
    public void setMicVolume(float volume) {
        TLog.i(TAG, "setMicVolume:" + volume);
        if (webRtcSession == null || !peerConnected) {
            TLog.w(TAG, "TcgSdkInternal is not ready.");
            return;
        }
        webRtcSession.executor.execute(new WebRtcMicVolumeTask(webRtcSession, volume));
    }

    public void setRenderer(IViewRenderer renderer) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
        } else {
            webRtcSession.setRenderer(renderer);
        }
    }

    /**
     * Writes into the client's perf record, so it only has effect while the client is alive.
     */
    public void setCpuGpu(String cpu, String gpu) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
        } else {
            webRtcSession.statsCollector.perf.cpu = cpu;
            webRtcSession.statsCollector.perf.gpu = gpu;
        }
    }

    /**
     * Runs only on the main thread and only once: calls from other threads are re-posted to the
     * handler, and calls after stopped is set only log.
     */
    public void stopSession() {
        // 在主线程中执行
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            handler.post(this::stopSession);
            return;
        }

        if (stopped) {
            TLog.i(true, TAG, "TcgSdk is stopped.");
            return;
        }
        long playedTime = System.currentTimeMillis() - startTime;
        TLog.i(true, TAG, "stop TcgSdk, played:" + playedTime + "ms");
        if (networkReceiver != null) {
            // Nulled after unregistering, so a later call cannot unregister the receiver twice.
            context.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        if (webRtcSession != null) {
            // The observer is detached first so that callbacks raised during teardown no longer
            // reach this object.
            webRtcSession.setObserver(null);
            WebRtcClient client = webRtcSession;
            TLog.i(WEBRTC_CLIENT_TAG, "stop WebRtcClient.");
            DataChannelManager router = client.messageRouter;
            // Pending heartbeats, acks, response callbacks and listeners are dropped. The router
            // and collector are nulled, so the send paths above see a stopped client.
            router.pendingHeartbeats.clear();
            router.pendingAcks.clear();
            router.responseCallbacks.clear();
            router.listeners.clear();
            client.messageRouter = null;
            client.statsCollector = null;
            AudioDeviceManager resource = client.audioManager;
            if (resource != null) {
                resource.stop();
                client.audioManager = null;
            }
            // The stop task is queued before shutdown, which rejects new tasks but lets already
            // queued ones run.
            client.executor.execute(new WebRtcStopTask(client));
            client.executor.shutdown();
            webRtcSession = null;
            TLog.stop();
            long gameStopCode;
            // Maps the recorded reason to the game_stop metric: duplicate connect 1, stop game 0,
            // server 2, timeout 4, stop SDK 3. Anything else, including UNKNOWN and
            // NETWORK_DISCONNECT, gives 9.
            switch (disconnectReason) {
                case BY_DUP_CONNECT:
                    gameStopCode = 1L;
                    break;
                case BY_STOP_GAME:
                    gameStopCode = 0L;
                    break;
                case BY_SERVER:
                    gameStopCode = 2L;
                    break;
                case TIMEOUT:
                    gameStopCode = 4L;
                    break;
                case BY_STOP_SDK:
                    gameStopCode = 3L;
                    break;
                default:
                    gameStopCode = 9L;
            }
            // The periodic flush is cancelled first; then the final snapshot with played time and
            // stop code is queued and flushed directly.
            ScheduledFuture<?> future = stats.reportTask;
            if (future != null) {
                future.cancel(true);
            }
            stats.putPendingLong("played_time", playedTime);
            stats.putPendingLong("game_stop", gameStopCode);
            stats.enqueueSnapshot();
            stats.flushReports();
        }
        stopped = true;
        peerConnected = false;
        volume = 0;
        // The listener is notified after the session state is reset. context is cleared last, so
        // nothing that runs afterwards may rely on it.
        listener.onStopped();
        logReporter.enabled = false;
        context = null;
    }

    /**
     * Runs only on the main thread and checks, in order: session stopped, stale token (which ends
     * the session with a connection-error message), attempt already running. If all pass, it sets
     * reconnecting, tells the listener, drops peerConnected so sends are refused, and queues the
     * client's reconnect task.
     */
    private void reconnectPeer() {
        // 重连逻辑在主线程中运行
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            handler.post(this::reconnectPeer);
            return;
        }
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        if (!hasValidToken()) {
            TLog.w(true, TAG, "token is outdated, stop sdk.");
            listener.onDisconnection("节点连接异常: 重连失败");
            stopSession();
            return;
        }
        if (reconnecting) {
            TLog.e(true, TAG, "Already reconnecting!!");
            return;
        }
        TLog.i(true, TAG, "reconnect Peer.");
        reconnecting = true;
        listener.onReconnecting();

        peerConnected = false;
        WebRtcClient client = webRtcSession;
        TLog.i(WEBRTC_CLIENT_TAG, "recreate PeerConnection");
        client.executor.execute(new WebRtcReconnectTask(client));
    }

    /**
     * True only for a token received less than 80,000 ms ago: one that arrived 79 s ago passes,
     * one from 81 s ago fails. Each heartbeat response that carries a token refreshes it.
     */
    private boolean hasValidToken() {
        //如果当前token存在并且没有超过过期时间，那么可以返回true
        return tokenWithTime != null && System.currentTimeMillis() - tokenWithTime.second < 80000;
    }

    /**
     * Sends the Base64 local offer, server IP, token and user ID to the reconnect URL. A stopped
     * session returns silently; a missing client or stale token reports onTicketExpired instead.
     */
    private void reconnectSession() {
        if (stopped) {
            return;
        }
        if (webRtcSession == null || !hasValidToken()) {
            if (listener != null) {
                listener.onTicketExpired();
            }
            TLog.e(TAG, "Create local SDP success, but token is outdated.");
            return;
        }

        HttpRequest.AsyncJsonGet(5,
                ServerProvider.get().reconnectUrl(serverSession.serverIp, tokenWithTime.first, buildLocalSdpPayload(), serverSession.userID), null,
                new HttpRequest.IStringObserver() {
                    @Override
                    public void onResult(String result) {
                        TLog.d(TAG, "Got Remote _SDP for reconnection:" + result);
                        // An empty or malformed body ends this attempt by clearing reconnecting,
                        // with no retry.
                        final String session = extractSession(result);
                        if (TextUtils.isEmpty(session)) {
                            TLog.w(TAG, "Server session is empty, reconnection failure.");
                            clearReconnectFlag(SdkInternal.this);
                            return;
                        }

                        // Parsing and applying the answer are posted to the handler. The flag is
                        // cleared before the stopped check, so it is reset even if the session
                        // stopped in the meantime.
                        SdkInternal.getHandler(SdkInternal.this).post(new Runnable() {
                            @Override
                            public void run() {
                                clearReconnectFlag(SdkInternal.this);

                                if (stopped) { // if already stopped, do nothing
                                    return;
                                }

                                TLog.i(true, TAG, "Init for reconnection.");
                                // The extracted text is Base64-decoded here, and
                                // parseServerSession decodes once more if the result is not valid
                                // JSON.
                                ServerSession serverSession = SdkInternal.parseServerSession(
                                        new String(Base64.decode(session.getBytes(), Base64.DEFAULT)));
                                handleServerSession(serverSession);
                            }
                        });
                    }

                    @Override
                    public void onError(int code) {
                        if (!stopped) {
                            if (checkTokenValid(SdkInternal.this)) {
                                // token仍然有效，那么过一会重建session，并且delay时间翻倍
                                TLog.d(TAG, "get session error:" + code + " token is valid, try again in　" + (getRetryDelay(SdkInternal.this) * 2) + "ms .");
                                scheduleRetry(SdkInternal.this);
                            } else {
                                TLog.d(TAG, "get session error:" + code + " token is invalid, tell client.");
                                clearReconnectFlag(SdkInternal.this);
                                if (getListener(SdkInternal.this) != null) {
                                    getListener(SdkInternal.this).onGetTokenFailure();
                                }
                            }
                        }
                    }

                    @Override
                    public void onTimeout() {
                        if (!stopped) {
                            if (checkTokenValid(SdkInternal.this)) {
                                // token仍然有效，那么过一会重建session，并且delay时间翻倍
                                TLog.d(TAG, "get session timeout, token is valid, " + (getRetryDelay(SdkInternal.this) * 2) + "ms try again.");
                                scheduleRetry(SdkInternal.this);
                            } else {
                                TLog.d(TAG, "get session timeout, token is invalid.");
                                clearReconnectFlag(SdkInternal.this);
                                if (getListener(SdkInternal.this) != null) {
                                    getListener(SdkInternal.this).onGetTokenTimeout();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Returns "" when the session is stopped or no local description exists yet. Otherwise the SDP
     * goes into JSON with its type, sdkType Android, an isPlanB flag (true if the SDP contains
     * mid:video, mid:audio or mid:data) and the H.264 payload type and profile from SdpUtil. The
     * JSON is then Base64-encoded without line wraps.
     */
    private String buildLocalSdpPayload() {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return "";
        }
        SessionDescription description = webRtcSession.peerClient.peerConnection.getLocalDescription();
        if (description == null) {
            return "";
        }
        String desc = description.description;
        JSONObject jsonInfo = SdpUtil.getH264Info(desc);
        JSONObject json = new JSONObject();
        try {
            json.put("sdkType", "Android");
            json.put("type", description.type);
            json.put("sdp", desc);
            json.put("isPlanB", desc.contains("mid:video") ||
                    desc.contains("mid:audio") ||
                    desc.contains("mid:data"));
            json.put("payloadType", jsonInfo.getInt("payloadType"));
            json.put("profile", jsonInfo.getString("profile"));
        } catch (Exception e) {
            TLog.e(TAG, "create description failed " + e.getMessage());
        }

        String ret = json.toString();
        TLog.d(TAG, "h264 info:" + jsonInfo.toString());
        TLog.d(TAG, "_SDP local:" + ret);
        TLog.post(TAG, "ClientSession:" + ret);
        return android.util.Base64.encodeToString(ret.getBytes(), android.util.Base64.NO_WRAP);
    }

    /**
     * Resets startTime, so every later cost timing is measured from the moment the answer is
     * applied.
     */
    public void setAnswerSdp(String sdp) {
        startTime = System.currentTimeMillis();
        setRemoteDescription(SessionDescription.Type.ANSWER, sdp);
    }

    @Override
    public void setRemoteDescription(final SessionDescription.Type type, final String sdp) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        // Newlines are escaped so the SDP is logged as a single line.
        TLog.i(true, TAG, String.format("_SDP set remote(%s):%s", type, sdp.replace("\n", "\\n").replace("\r", "\\r")));
        webRtcSession.setRemoteDescription(type, sdp);
    }

    @Override
    public void setDataCallback(DataChannelManager.ResponseCallback callback) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        webRtcSession.messageRouter.listeners.add(callback);
    }

    /**
     * Registers the callback under the fixed key 0 in responseCallbacks, replacing any earlier
     * one; null removes that entry.
     */
    public void sendEvent(DataChannelManager.ResponseCallback callback) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        DataChannelManager router = webRtcSession.messageRouter;
        if (callback == null) {
            router.responseCallbacks.remove(0L);
            return;
        }
        router.responseCallbacks.put(0L, callback);
    }

    public void setPlaybackEnabled(boolean enabled) {
        if( webRtcSession == null){
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }

        webRtcSession.setRenderStatus(enabled);
    }

    @Override
    public void onSeiPayload(ByteBuffer buf) {
        String msg = new String(buf.array());
        handleRttDetect(msg.substring(msg.indexOf("{\"rtt_detect\"")));
    }

    // 根据客户端和服务端记录的收发时间计算rtt并上报
    private void handleRttDetect(String msg) {
        // The first entry supplies base, and its receive time is taken as now. Later entries carry
        // a receive offset r relative to base. Each entry's send time is its offset s plus base.
        try {
            JSONArray array = (JSONArray) new JSONObject(msg).get("rtt_detect");
            long clientSendTime = 0L;
            long serverRecvTime = 0L;
            long serverSendTime = 0L;
            long clientRecvTime = 0L;
            long base = 0L;
            for (int index = 0; index < array.length(); index++) {
                JSONObject item = array.getJSONObject(index);
                long sendOffset = item.getLong("s");
                long recvTime;
                if (base == 0L) {
                    base = item.getLong("base");
                    if (base == 0L) {
                        TLog.w(TAG, "rttInfo has no base ts");
                        return;
                    }
                    recvTime = System.currentTimeMillis();
                } else {
                    recvTime = item.getLong("r") + base;
                }
                long sendTime = sendOffset + base;
                String id = item.getString("id");
                if (id.equals("cli")) {
                    clientSendTime = sendTime;
                    clientRecvTime = recvTime;
                } else if (id.equals("srv")) {
                    serverSendTime = sendTime;
                    serverRecvTime = recvTime;
                }
            }
            // Example: entries {base 1000, id cli, s 300} and {id srv, s 500, r 400} at now 1700
            // give client send 1300 and receive 1700, server receive 1400 and send 1500, so rtt =
            // 400 - 100 = 300 ms. The result is reported only when the client send and both server
            // times were found.
            if (clientSendTime != 0L && serverRecvTime != 0L && serverSendTime != 0L) {
                int rtt = (int) (clientRecvTime - clientSendTime) - (int) (serverSendTime - serverRecvTime);
                stats.executor.execute(new TotalTransUpdateTask(stats, rtt));
            }
        } catch (JSONException e) {
            TLog.w(TAG, "unsupported rttDetection:" + msg + "\n\terror:" + e.toString());
        }
    }

    @Override
    public boolean onHbMessage(String channel) {
        return sendFilter != null && sendFilter.onHbMessage(channel);
    }

    @Override
    public boolean onKmMessage(String channel) {
        return sendFilter != null && sendFilter.onKmMessage(channel);
    }

    @Override
    public boolean onAckMessage(String channel) {
        return sendFilter != null && sendFilter.onAckMessage(channel);
    }

    @Override
    public boolean onCdMessage(String channel) {
        return sendFilter != null && sendFilter.onCdMessage(channel);
    }

    @Override
    public boolean onSvMessage(String channel) {
        return sendFilter != null && sendFilter.onSvMessage(channel);
    }

    /**
     * Returns 0 when stopped, -1 for payloads over 1200 bytes, -2 when the peer is not connected,
     * and 0 once the send is queued on the client's executor.
     */
    public int sendData(String channel, byte[] data) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return 0;
        }
        TLog.i(TAG, "send data for label:" + channel);
        if (data.length > 1200) {
            TLog.e(TAG, "Send data failed, due to Max data length is 1200");
            return -1;
        }
        if (!peerConnected) {
            TLog.e(TAG, "Peer is not connected, send data for " + channel + " failed.");
            return -2;
        }

        webRtcSession.executor.execute(new WebRtcSendBytesTask(webRtcSession, channel, data));

        return 0;
    }

    @Override
    public void sendData(String action, String message, DataChannelManager.TimeoutCallback timeoutCallback) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        if (!peerConnected) {
            TLog.e(TAG, "Peer is not connected yet!!! data:" + message);
            return;
        }
        TLog.i(TAG, "ack:(" + action + ")");
        if (webRtcSession.messageRouter == null) {
            TLog.w(WEBRTC_CLIENT_TAG, "WebRtcClient is stopped, ackSend:" + message);
            return;
        }
        try {
            JSONObject jsonMsg = new JSONObject(message);
            JSONObject json = new JSONObject();
            long seq = System.currentTimeMillis() + (long) (Math.random() * 10000 % 10000);
            json.put("seq", seq);
            json.put("data", jsonMsg);
            webRtcSession.messageRouter.pendingAcks.put(seq,
                    webRtcSession.messageRouter.new PendingRequest(System.currentTimeMillis(), message, timeoutCallback));
            TLog.v(CHANNEL_TAG, "ack send:" + json.toString());
            webRtcSession.messageRouter.session.sendAck(json.toString());
        } catch (Exception e) {
            TLog.e(CHANNEL_TAG, e.getMessage());
        }
    }

    @Override
    public void onRtt(long rtt) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
        } else {
            webRtcSession.statsCollector.perf.ackCost = rtt;
        }
    }

    /**
     * Callback fired once a heartbeat response was received
     */
    @Override
    public void onHeartbeatResponse(long roundTripTime, String token) {
        if (listener != null) {
            listener.onHeartbeat(roundTripTime);
        }

        if (!TextUtils.isEmpty(token)) {
            tokenWithTime = new Pair<>(token, System.currentTimeMillis());
        } else {
            TLog.d(TAG, "heart beat token is empty.");
        }

        stats.executor.execute(new RttUpdateTask(stats, roundTripTime));
        lastHeartbeat = roundTripTime;
    }


    /**
     * Several counters are sent as strings. bit_rate divides by 1000 and by 1024 twice, so
     * 1,048,576,000 becomes "1.0". rtt comes from lastHeartbeat rather than from perfValue.
     */
    private JSONObject buildPerfJson(PerfValue perfValue) {
        JSONObject json = new JSONObject();
        try {
            json.put("fps", "" + perfValue.fps);
            json.put("delay", perfValue.googCurrentDelayMs);
            json.put("rtt", lastHeartbeat);
            json.put("cpu", perfValue.cpu);
            json.put("load_cost_time", perfValue.loadCostTime);
            json.put("bit_rate", String.valueOf((double) perfValue.bitrate / 1000 / 1024 / 1024));
            json.put("packet_lost", "" + perfValue.packetsLost);
            json.put("nack", "" + perfValue.nackCount);
            json.put("packet_received", "" + perfValue.packetsRecved);
            json.put("gpu", perfValue.gpu);
            json.put("input_delay", perfValue.ackCost);
            json.put("rtt_detect", rtt2Json());

        } catch (Exception e) {
            TLog.e(TAG, e.getMessage());
        }
        return json;
    }

    /**
     * Builds one cli entry with base 300 ms in the past and send offset 300, so base plus s equals
     * the current time. This is the entry format that handleRttDetect reads back.
     */
    public static JSONArray rtt2Json() {
        JSONArray array = new JSONArray();
        try {
            JSONObject item = new JSONObject();
            item.put("base", System.currentTimeMillis() - 300L);
            item.put("id", "cli");
            item.put("s", 300);
            array.put(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Parses the text as JSON first; if Gson throws, it decodes the text as Base64 (no-wrap) and
     * parses again, and exceptions from that second attempt propagate to the caller.
     */
    public static ServerSession parseServerSession(String sessionStr) {
        TLog.i(true, TAG, "parse session:" + sessionStr);
        try {
            return new Gson().fromJson(sessionStr, ServerSession.class);
        } catch (Exception e) {
            String base64Session = new String(Base64.decode(sessionStr.getBytes(), Base64.NO_WRAP));
            TLog.i(true, TAG, "decoded session:" + base64Session);
            return new Gson().fromJson(base64Session, ServerSession.class);
        }
    }

    /**
     * These static helpers give the anonymous HTTP observer in reconnectSession access to instance
     * state and methods.
     */
    public static void clearReconnectFlag(SdkInternal sdkInternal) {
        sdkInternal.clearReconnecting();
    }


    public static Handler getHandler(SdkInternal sdkInternal) {
        return sdkInternal.handler;
    }

    /**
     * Writes the flag only on the main thread, re-posting itself when called from any other
     * thread; reconnectPeer also reads the flag on the main thread.
     */
    private void clearReconnecting() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            reconnecting = false;
        } else {
            handler.post(this::clearReconnecting);
        }
    }


    public static boolean checkTokenValid(SdkInternal sdkInternal) {
        return sdkInternal.hasValidToken();
    }

    public static long getRetryDelay(SdkInternal sdkInternal) {
        return sdkInternal.retryDelayMs;
    }

    /**
     * On the first call -1 becomes 1000 ms, then 2000, 4000 and so on. Each call posts another
     * reconnectSession after the new delay.
     */
    public static void scheduleRetry(SdkInternal sdkInternal) {
        // 重试间隔从1s开始，每次翻倍
        sdkInternal.retryDelayMs = sdkInternal.retryDelayMs == -1 ? 1000 : 2 * sdkInternal.retryDelayMs;
        sdkInternal.handler.postDelayed(() -> sdkInternal.reconnectSession(), sdkInternal.retryDelayMs);
    }

    public static SessionConnection.ConnectionListener getListener(SdkInternal sdkInternal) {
        return sdkInternal.listener;
    }


    /**
     * Removes every "undefined(" and "')": "undefined(abc')" yields "abc". A body without the
     * "undefined(" marker gives "" and a log line.
     */
    public static String extractSession(String result) {
        String session = "";
        if (!TextUtils.isEmpty(result) && result.contains("undefined(")) {
            session = result.replace("undefined(", "").replace("')", "");
            if (TextUtils.isEmpty(session)) {
                return "";
            }
        } else {
            TLog.d(TAG, "Server session format is invalid!!");
        }
        return session;
    }

    /**
     * Returns false when stopped, when there is no peer client, for a label already in
     * dataChannels, or when the peer client returns null. Otherwise it records the new channel
     * under its label.
     */
    public boolean createDataChannel(String label, PeerConnectionClient.DataChannelStatusListener listener) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return false;
        }
        PeerConnectionClient peerClient = webRtcSession.peerClient;
        if (peerClient == null) {
            TLog.i(WEBRTC_CLIENT_TAG, "PeerConnection is not ready.");
            return false;
        }
        TLog.i(true, "[PeerConnectionClient]", "create new DataChannel " + label);
        if (peerClient.dataChannels.keySet().contains(label)) {
            TLog.i(true, "[PeerConnectionClient]", "create data channel failed, label " + label + " is exists.");
            return false;
        }
        DataChannel channel = peerClient.createDataChannel(label, listener);
        if (channel == null) {
            TLog.e("[PeerConnectionClient]", "createDataChannel failed.");
            return false;
        }
        peerClient.dataChannels.put(label, channel);
        return true;
    }

    /**
     * Disposes the channel for the label and removes it from the map. Returns false when stopped,
     * when the peer client is absent, or when no channel has that label.
     */
    public boolean closeDataChannel(String label) {
        if (webRtcSession == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return false;
        }
        PeerConnectionClient peerClient = webRtcSession.peerClient;
        if (peerClient == null) {
            TLog.i(WEBRTC_CLIENT_TAG, "PeerConnection is not init.");
        } else {
            TLog.i(true, "[PeerConnectionClient]", "close DataChannel " + label);
            if (peerClient.dataChannels.containsKey(label)) {
                TLog.i(true, "[PeerConnectionClient]", "do close DataChannel " + label);
                peerClient.dataChannels.get(label).dispose();
                peerClient.dataChannels.remove(label);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onBinaryMessage(String channelName, DataChannel.Buffer buffer) {
        if (listener != null) {
            listener.onUserDefineMessage(channelName, buffer);
        }
        return true;
    }

    /**
     * Only checks that a token was ever received; reconnectPeer then requires it to be under 80
     * seconds old and stops the session if it is not.
     */
    public void manualReconnect() {
        TLog.i(true, TAG, "manual reconnect");
        if (tokenWithTime == null) {
            TLog.e(TAG, "cannot reconnect, do not get token yet");
            return;
        }
        stats.reportLongEvent("reconnection", 0L);
        reconnectPeer();
    }

    @Override
    public ServerSession getServerSession() {
        return serverSession;
    }

    /**
     * UNKNOWN and NETWORK_DISCONNECT are the only reasons that let onPeerConnectionClosed retry;
     * stopSession maps each reason to a game_stop code.
     */
    public enum DisconnectReason {
        TIMEOUT, BY_DUP_CONNECT, BY_STOP_GAME, BY_STOP_SDK, BY_SERVER, UNKNOWN, NETWORK_DISCONNECT
    }

    private static String TAG = "TcgSdkInternal";
    private static String CHANNEL_TAG = "[DataChannel]";
    private static String WEBRTC_CLIENT_TAG = "[WebRtcClient]";
}
