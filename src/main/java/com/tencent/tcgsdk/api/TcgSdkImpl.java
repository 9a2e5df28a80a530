/*
 * Implements the SDK's public API as a thin layer over one SdkInternal instance. Calls such as
 * start, pause, volume, stream profile, data-channel and key/mouse sends are checked against the
 * stopped state and then forwarded. Connection events come back through the
 * SessionConnection.ConnectionListener methods and are fanned out to the registered listener
 * lists. Most of these notifications are posted to mHandler and check isStopped again when they
 * run, so events queued before stop() are dropped. The SDK counts as stopped once mSdkInternal is
 * null, which stop() sets before it posts clearListeners. Requests that expect an acknowledgement
 * go through ackSend/ackSend2, which hand a TimeoutCallback to SdkInternal.sendData.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.internal.DataChannelManager;
import com.tencent.tcgsdk.internal.MessageHandler;
import com.tencent.tcgsdk.internal.PeerConnectionClient;
import com.tencent.tcgsdk.internal.SdkInternal;
import com.tencent.tcgsdk.internal.SessionConnection;
import com.tencent.tcgsdk.internal.StreamConfig;
import com.tencent.tcgsdk.api.datachannel.IDataListener;
import com.tencent.tcgsdk.api.datachannel.IStatusChangeListener;
import com.tencent.tcgsdk.bean.ConnectResp;
import com.tencent.tcgsdk.bean.ServerSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.twebrtc.DataChannel;

import com.google.gson.Gson;

public class TcgSdkImpl implements SessionConnection.ConnectionListener, ITcgSdkBase {
   public static final String TAG = "TcgSdkImpl";
   public Context mContext;
   /**
    * Keys are port numbers as decimal strings, the same labels that connect and send use for data
    * channels. listen() puts into this map, so a second listen on the same port replaces the
    * earlier listener.
    */
   public final HashMap<String, IDataListener> mDataChannelListener = new HashMap();
   public final List<ITcgListener> mTcgListeners = new ArrayList<>();
   public final List<IJitterListener> mJitterListeners = new ArrayList<>();
   public final List<ILowFPSListener> mLowFPSListeners = new ArrayList<>();
   public final List<IWanIpChangeListener> mWanIpChangeListeners = new ArrayList<>();
   public final List<IResolutionChangeListener> mResolutionChangeListeners = new ArrayList<>();
   public final List<IStatsListener> mStatsListeners = new ArrayList<>();
   public final List<IReconnectListener> mReconnectListeners = new ArrayList<>();
   public final List<IIDleListener> mIIDleListeners = new ArrayList<>();
   /**
    * The no-argument Handler binds to the Looper of the thread that constructs this object, so
    * every posted callback runs on that thread. Constructing on a thread without a Looper throws.
    */
   public final Handler mHandler = new Handler();
   /**
    * Set by pause and cleared by resume before their requests are sent, so a request that times
    * out still leaves the flag changed.
    */
   public boolean mGamePaused = false;
   /**
    * Backing store for setObj/getObj. stop() clears it.
    */
   public final HashMap<String, Object> mCache = new HashMap();
   public SdkInternal mSdkInternal;
   /**
    * Once true, every later start call reports init failure 100. Nothing in this class resets it,
    * not even stop().
    */
   public boolean mSdkStarted = false;
   /**
    * Data channels opened by connect minus calls to close, floored at 0. connect refuses new
    * channels while this is above 2.
    */
   public int mConnectCounter = 0;
   /**
    * Delay in milliseconds between the last userAckSend and the idle notification. It comes from
    * Builder.idleTime, which defaults to 300000.
    */
   public final long mIdleTime;
   /**
    * Reconnect attempt number passed to reconnect listeners. It is reset to 0 by onPeerConnected
    * and onStopped.
    */
   public int mReconnectCounter;
   /**
    * A single shared instance, so that removeCallbacks in pendingCheckIdle can cancel the pending
    * run before posting a new one.
    */
   public final Runnable mIdleRunnable = new Runnable() {
      @Override
      public void run() {
         for (Iterator<IIDleListener> iterator = TcgSdkImpl.this.mIIDleListeners.iterator(); iterator.hasNext();) {
            IIDleListener l = iterator.next();
            l.onIdle();
         }
      }
   };

   public TcgSdkImpl(Builder builder, StreamConfig config) {
      this.mContext = builder.context;
      this.mIdleTime = builder.idleTime;
      // Builder settings and the prepared StreamConfig go into a new SdkInternal. Setting its
      // listener to this routes connection events to the on* methods of this class.
      this.mSdkInternal = new SdkInternal(this.mContext, this.mHandler, builder.surfaceRender, config, builder.appID, builder.reconnect, builder.lowFpsThreshold, builder.lowFpsCountThreshold, builder.loglevel);
      this.mSdkInternal.listener = this;
   }

   @Override
   public void setMicVolume(float volume) {
      // Like most forwarding methods here, a stopped SDK only logs and returns, because
      // mSdkInternal is null after stop().
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot set mic volume");
         return;
      }
      this.mSdkInternal.setMicVolume(volume);
   }

   @Override
   public void setVolume(float volume) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot set volume");
         return;
      }
      // The overload without a track uses the fixed track ID ".".
      this.mSdkInternal.setVolume(".", volume);
   }

   @Override
   public void setVolume(String trackID, float volume) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped2, cannot set volume");
         return;
      }
      this.mSdkInternal.setVolume(trackID, volume);
   }

   @Override
   public float getVolume() {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot getVolume");
         // Returns 0 while stopped. Otherwise it reads the volume field kept by SdkInternal, not a
         // value cached here.
         return 0.0F;
      }
      return this.mSdkInternal.volume;
   }

   @Override
   public void enableLocalAudio(boolean enabled) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot enableLocalAudio.");
         return;
      }
      this.mSdkInternal.setPlaybackEnabled(enabled);
   }

   @Override
   public void start(String sessionJson) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot start session2.");
         return;
      }
      // A session may be started only once per instance. A repeat call is rejected with init
      // failure code 100.
      if (this.mSdkStarted) {
         TLog.i("TcgSdkImpl", "Start failure, SDK should be started only once.");
         // notifyInitFailure calls listeners directly on the caller's thread, unlike the
         // notifications that post to mHandler.
         this.notifyInitFailure(100);
         return;
      }
      // mSdkStarted is set only after startSession returns. If parsing or starting throws, the
      // flag stays false and start can be tried again.
      ServerSession session = SdkInternal.parseServerSession(sessionJson);
      this.mSdkInternal.startSession(session);
      this.mSdkStarted = true;
   }

   @Override
   public void start(ServerSession session) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot start session.");
         return;
      }
      if (this.mSdkStarted) {
         TLog.i("TcgSdkImpl", "Start failure2, SDK should be started only once.");
         this.notifyInitFailure(100);
         return;
      }

      TLog.i(true, "TcgSdkImpl", "start session:" + session);

      this.mSdkInternal.startSession(session);
      this.mSdkStarted = true;
   }

   @Override
   public void test(String remoteSdp) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot call test()");
         return;
      }
      // Feeds the given SDP to SdkInternal directly as the answer SDP.
      this.mSdkInternal.setAnswerSdp(remoteSdp);
   }

   @Override
   public void registerWanIpChangeListener(IWanIpChangeListener listener) {
      // contains uses equals, so the same listener is never added twice. Every register method in
      // this class follows this pattern, and removing a listener that is not in the list does
      // nothing.
      if (!this.mWanIpChangeListeners.contains(listener)) {
         this.mWanIpChangeListeners.add(listener);
      }
   }

   @Override
   public void unRegisterWanIpChangeListener(IWanIpChangeListener listener) {
      this.mWanIpChangeListeners.remove(listener);
   }

   @Override
   public void registerTcgListener(ITcgListener listener) {
      if (!this.mTcgListeners.contains(listener)) {
         this.mTcgListeners.add(listener);
      }
   }

   @Override
   public void unRegisterTcgListener(ITcgListener listener) {
      this.mTcgListeners.remove(listener);
   }

   /**
    * Runs synchronously. It is used both by start's once-only check and by the onInitFailure
    * connection callback.
    */
   private void notifyInitFailure(final int errorCode) {
      if (this.mTcgListeners.isEmpty()) {
         return;
      }
      Iterator<ITcgListener> iterator = this.mTcgListeners.iterator();
      while (iterator.hasNext()) {
         ITcgListener listener = iterator.next();
         listener.onInitFailure(errorCode);
      }
   }

   @Override
   public void registerJitterListener(IJitterListener jitterListener) {
      if (!this.mJitterListeners.contains(jitterListener)) {
         this.mJitterListeners.add(jitterListener);
      }
   }

   /**
    * The empty check happens before posting, so a listener registered after this call does not
    * receive this rtt value.
    */
   private void notifyJitterListeners(long rtt) {
      if (this.mJitterListeners.isEmpty()) {
         return;
      }
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (TcgSdkImpl.this.isStopped()) {
               return;
            }

            Iterator<IJitterListener> iterator = TcgSdkImpl.this.mJitterListeners.iterator();
            while (iterator.hasNext()) {
               IJitterListener jitter = iterator.next();
               jitter.onJitter(rtt);
            }
         }
      });
   }

   @Override
   public void unRegisterJitterListener(IJitterListener jitterListener) {
      this.mJitterListeners.remove(jitterListener);
   }

   @Override
   public void registerLowFPSListener(ILowFPSListener lowFPSListener) {
      if (!this.mLowFPSListeners.contains(lowFPSListener)) {
         this.mLowFPSListeners.add(lowFPSListener);
      }
   }

   /**
    * The empty check is inside the runnable, so a low-FPS listener registered before the post runs
    * still receives the event.
    */
   private void notifyLowFps() {
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (TcgSdkImpl.this.isStopped() || TcgSdkImpl.this.mLowFPSListeners.isEmpty()) {
               return;
            }
            Iterator<ILowFPSListener> iterator = TcgSdkImpl.this.mLowFPSListeners.iterator();
            while (iterator.hasNext()) {
               ILowFPSListener listener = iterator.next();
               listener.onLowFps();
            }
         }
      });
   }

   @Override
   public void unRegisterLowFPSListener(ILowFPSListener lowFPSListener) {
      this.mLowFPSListeners.remove(lowFPSListener);
   }

   @Override
   public void registerResolutionChangeListener(IResolutionChangeListener resolutionChangeListener) {
      if (!this.mResolutionChangeListeners.contains(resolutionChangeListener)) {
         this.mResolutionChangeListeners.add(resolutionChangeListener);
      }
   }

   @Override
   public void onDupConnect() {
      // Connection-level failures go through notifyConnectionFailure with a fixed code: 10004
      // here, and 10008, 10005, 10006 and 10007 in the handlers below.
      this.notifyConnectionFailure(10004, "用户已在远端登录");
   }

   @Override
   public void onPeerConnected() {
      // A successful connection restarts the attempt count, so the next reconnect round reports
      // attempt 1.
      this.mReconnectCounter = 0;
   }

   @Override
   public void onDisconnectedByServer() {
      this.notifyConnectionFailure(10008, "服务端强制关闭");
   }

   @Override
   public void onTicketExpired() {
      this.notifyConnectionFailure(10005, "本地token超时");
   }

   @Override
   public void onGetTokenFailure() {
      this.notifyConnectionFailure(10006, "token失效(error)");
   }

   @Override
   public void onGetTokenTimeout() {
      this.notifyConnectionFailure(10007, "token失效(timeout)");
   }

   @Override
   public void registerStatsListener(IStatsListener statsListener) {
      if (!this.mStatsListeners.contains(statsListener)) {
         this.mStatsListeners.add(statsListener);
      }
   }

   @Override
   public void registerReconnectListener(IReconnectListener reconnectListener) {
      if (!this.mReconnectListeners.contains(reconnectListener)) {
         this.mReconnectListeners.add(reconnectListener);
      }
   }

   /**
    * mReconnectCounter is incremented once per attempt before the listeners are called and reset
    * to 0 by onPeerConnected and onStopped. On the first attempt after a reset, every listener gets 1.
    */
   private void notifyReconnecting() {
      if (this.mReconnectListeners.isEmpty()) {
         return;
      }
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (TcgSdkImpl.this.isStopped()) {
               return;
            }

            // The increment happens inside the posted runnable. The counter therefore advances
            // only when reconnect listeners exist and the SDK is not stopped at run time.
            int attempt = ++TcgSdkImpl.this.mReconnectCounter;
            Iterator<IReconnectListener> iterator = TcgSdkImpl.this.mReconnectListeners.iterator();
            while (iterator.hasNext()) {
               IReconnectListener l = iterator.next();
               l.onReconnecting(attempt);
            }
         }
      });
   }

   @Override
   public void unRegisterReconnectListener(IReconnectListener reconnectListener) {
      this.mReconnectListeners.remove(reconnectListener);
   }

   /**
    * mSdkInternal is created in the constructor and only ever set to null by stop(), so once
    * stopped an instance stays stopped.
    */
   public boolean isStopped() {
      return this.mSdkInternal == null;
   }

   /**
    * Posts to mHandler, and every registered TCG listener receives the same code and message.
    */
   private void notifyConnectionFailure(final int errorCode, final String msg) {
      if (this.mTcgListeners.isEmpty()) {
         return;
      }
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (TcgSdkImpl.this.isStopped()) {
               return;
            }
            Iterator<ITcgListener> iterator = TcgSdkImpl.this.mTcgListeners.iterator();
            while (iterator.hasNext()) {
               ITcgListener l = iterator.next();
               l.onConnectionFailure(errorCode, msg);
            }
         }
      });
   }

   private void notifyStatsListener(final PerfValue perf) {
      if (this.mStatsListeners.isEmpty()) {
         return;
      }
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (TcgSdkImpl.this.isStopped()) {
               return;
            }
            ServerSession serverSession = TcgSdkImpl.this.mSdkInternal.getServerSession();
            // With no server session available, region and serverIp are passed on as empty
            // strings.
            String region = serverSession != null ? serverSession.region : "";
            String serverIp = serverSession != null ? serverSession.serverIp : "";
            if (TcgSdkImpl.this.isStopped()) {
               return;
            }
            Iterator<IStatsListener> iterator = TcgSdkImpl.this.mStatsListeners.iterator();
            while (iterator.hasNext()) {
               IStatsListener ls = iterator.next();
               ls.onStats(perf, "1.1.7.316", region, serverIp);
            }
         }
      });
   }

   @Override
   public void unRegisterStatsListener(IStatsListener statsListener) {
      this.mStatsListeners.remove(statsListener);
   }

   @Override
   public void stop() {
      // Safe to call repeatedly in the sense that the block below runs only on the first call.
      // Later calls just post another listener clear.
      TLog.i(true, "TcgSdkImpl", "Stop the sdk:" + this.mSdkInternal);

      if (this.mSdkInternal != null) {
         // The reason is set before stopSession so that it is in place when SdkInternal tears the
         // session down.
         this.mSdkInternal.disconnectReason = SdkInternal.DisconnectReason.BY_STOP_SDK;
         this.mSdkInternal.stopSession();

         this.mCache.clear();
         this.mSdkInternal.sendFilter = null;
         // After this, isStopped returns true, and the queued runnables below check it.
         this.mSdkInternal = null;
      }
      // Clearing is posted rather than done inline. Runnables already queued run first, but they
      // see isStopped and return without calling the listeners.
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            TcgSdkImpl.this.clearListeners();
         }
      });
   }

   /**
    * Empties every listener list and the data-channel listener map. mCache is cleared separately
    * in stop().
    */
   public void clearListeners() {
      TLog.d("TcgSdkImpl", "clear all listeners.");

      // 清空回调
      mDataChannelListener.clear();
      mTcgListeners.clear();
      mJitterListeners.clear();
      mLowFPSListeners.clear();
      mWanIpChangeListeners.clear();
      mResolutionChangeListeners.clear();
      mStatsListeners.clear();
      mReconnectListeners.clear();
      mIIDleListeners.clear();
   }

   @Override
   public void pause(IRTCResult result) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot pause.");
         return;
      }
      // A second pause without a resume reports failure through the callback. A null result is
      // allowed, because notifyCbFailure checks it.
      if (this.mGamePaused) {
         TLog.i("TcgSdkImpl", "The game is already paused!");
         notifyCbFailure(result, "The game is already paused!");
         return;
      }
      this.mGamePaused = true;
      // Sets fpsMonitorOff on SdkInternal while the game is paused. resume clears it.
      this.mSdkInternal.fpsMonitorOff = true;

      TLog.i("TcgSdkImpl", "pause game");
      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("type", "game_op");
         jsonObject.put("op", "pause");
         // The request is a game_op JSON message. Any acknowledgement counts as success, and no
         // acknowledgement leads to onTimeout.
         ackSend("pause game", jsonObject.toString(), result);
      } catch (Exception e) {
         TLog.e("TcgSdkImpl", "game pause->" + e.getMessage());
      }
   }

   @Override
   public void resume(IRTCResult result) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot resume");
         return;
      }
      if (!this.mGamePaused) {
         TLog.i("TcgSdkImpl", "game is no paused.");
         // Resuming a game that is not paused reports failure only when a callback was given.
         if (result != null) {
            notifyCbFailure(result, "game is no paused.");
         }
         return;
      }
      TLog.i("TcgSdkImpl", "resume game");
      this.mGamePaused = false;
      this.mSdkInternal.fpsMonitorOff = false;
      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("type", "game_op");
         jsonObject.put("op", "resume");
         ackSend("resume game", jsonObject.toString(), result);
      } catch (Exception e) {
         TLog.e("TcgSdkImpl", "game resume->" + e.getMessage());
      }
   }

   /**
    * Installs the handler as SdkInternal's sendFilter. It has no stopped check, so it needs
    * mSdkInternal to be non-null. stop() resets the filter to null.
    */
   public void setDataChannelHandler(MessageHandler handler) {
      this.mSdkInternal.sendFilter = handler;
   }

   @Override
   public void unRegisterResolutionChangeListener(IResolutionChangeListener resolutionChangeListener) {
      this.mResolutionChangeListeners.remove(resolutionChangeListener);
   }

   @Override
   public void setObj(String key, Object obj) {
      // Empty keys and null values are ignored, so getObj never returns a stored null.
      if (TextUtils.isEmpty(key) || obj == null) {
         return;
      }
      this.mCache.put(key, obj);
   }

   @Override
   public Object getObj(String key) {
      // Returns null for an unknown key, and for every key after stop() clears the cache.
      return this.mCache.get(key);
   }

   /**
    * This method and the two after it post to mHandler, drop the callback if the SDK is stopped by
    * the time it runs, and accept a null callback.
    */
   public void notifyCbSuccess(final IRTCResult cb) {
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (TcgSdkImpl.this.isStopped()) {
               return;
            }
            if (cb != null) {
               cb.onSuccess();
            }
         }
      });
   }

   public void notifyCbTimeout(final IRTCResult cb) {
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (TcgSdkImpl.this.isStopped()) {
               return;
            }
            if (cb != null) {
               cb.onTimeout();
            }
         }
      });
   }

   public void notifyCbFailure(final IRTCResult cb, final String errMsg) {
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (TcgSdkImpl.this.isStopped()) {
               return;
            }
            if (cb != null) {
               cb.onFailed(errMsg);
            }
         }
      });
   }

   /**
    * Adapts an IRTCResult to a DataChannelManager.TimeoutCallback. action is used only in log
    * lines.
    */
   public void ackSend(final String action, String payload, final IRTCResult ircResult) {
      this.ackSend2(action, payload, new DataChannelManager.TimeoutCallback() {
         @Override
         public void onResponse(String ack, String from) {
            // The ack contents and sender are ignored. The arrival of any response is reported as
            // success.
            TLog.i("TcgSdkImpl", action + " is ok.");
            TcgSdkImpl.this.notifyCbSuccess(ircResult);
         }

         @Override
         public void onTimeout() {
            TLog.i("TcgSdkImpl", action + " is timeout.");
            TcgSdkImpl.this.notifyCbTimeout(ircResult);
         }
      });
   }

   public void ackSend2(String action, String payload, DataChannelManager.TimeoutCallback callback) {
      // When stopped, the payload is only logged and the callback is never invoked, so the caller
      // gets no success, failure or timeout.
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot send ack:" + payload);
         return;
      }
      this.mSdkInternal.sendData(action, payload, callback);
   }

   public void userAckSend(String action, String payload, DataChannelManager.TimeoutCallback onResponse) {
      // The idle timer is restarted before the stopped check in ackSend2, so it restarts even when
      // the send is dropped.
      this.pendingCheckIdle();
      ackSend2(action, payload, onResponse);
   }

   /**
    * Debounces idleness. For example, with mIdleTime 300000 and userAckSend calls at 0 s and 100
    * s, the first post is cancelled and idle listeners fire at 400 s. Other send paths such as
    * sendKmEvents do not reset it.
    */
   private void pendingCheckIdle() {
      this.mHandler.removeCallbacks(this.mIdleRunnable);
      this.mHandler.postDelayed(this.mIdleRunnable, this.mIdleTime);
   }

   /**
    * Builds a StreamConfig from builder fields. enabled is always true and debug always false,
    * whatever the builder holds.
    */
   public static StreamConfig createWebRtcClient(Builder builder) {
      StreamConfig config = new StreamConfig();
      config.enabled = true;
      config.debug = false;
      config.autoPlay = builder.enableHwCodec;
      config.hardwareDecode = builder.enableDataChannel;
      config.looping = builder.enableLocalAudio;
      config.muted = builder.enableLocalVideo;
      config.timeoutMs = builder.newConnectTimeout;
      config.url = builder.dumpStreamDir;
      return config;
   }

   @Override
   public void onRectChange(final int oldWidth, final int oldHeight, final int newWidth, final int newHeight) {
      // The empty check happens before posting, as with most notifications. Listeners receive the
      // old and new dimensions unchanged.
      if (this.mResolutionChangeListeners.isEmpty()) {
         return;
      }
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (TcgSdkImpl.this.isStopped()) {
               return;
            }
            Iterator<IResolutionChangeListener> iterator = TcgSdkImpl.this.mResolutionChangeListeners.iterator();
            while (iterator.hasNext()) {
               IResolutionChangeListener l = iterator.next();
               l.onResolutionChange(oldWidth, oldHeight, newWidth, newHeight);
            }
         }
      });
   }

   @Override
   public void setStreamProfile(int fps, int minBitrate, int maxBitrate, BitrateUnit bitrateUnit, IRTCResult result) {
      TLog.i("TcgSdkImpl", "set stream profile fps:" + fps + " bitrate[" + minBitrate + "," + maxBitrate);
      // The fps value must lie in 10..60 inclusive. Like the bitrate checks below, a rejection
      // only logs and returns without calling result.
      if (fps < 10 || fps > 60) {
         TLog.i("TcgSdkImpl", "fps " + fps + " for setStreamProfile is invalid.");
         return;
      }

      // Bitrate bounds scale with the unit. With MB the allowed range is 1..15, and with KB it is
      // 1000..15000, so 5000 KB passes and 20000 KB is rejected.
      long unit = 1;
      if (bitrateUnit == BitrateUnit.KB) {
         unit = 1000;
      }
      if (minBitrate < unit || minBitrate > 15 * unit) {
         TLog.i("TcgSdkImpl", "minBitrate " + minBitrate + " for setStreamProfile is invalid.");
         return;
      }
      if (maxBitrate < unit || maxBitrate > 15 * unit) {
         TLog.i("TcgSdkImpl", "maxBitrate " + maxBitrate + " for setStreamProfile is invalid.");
         return;
      }
      try {
         JSONObject jsonObject = new JSONObject();
         String resolutionR = "";
         jsonObject.put("type", "res_mode");
         // res is always sent as an empty string. Only fps, unit and the two bitrates vary.
         jsonObject.put("res", resolutionR);
         jsonObject.put("fps", fps);
         jsonObject.put("unit", bitrateUnit.toString());
         jsonObject.put("max_bitrate", maxBitrate);
         jsonObject.put("min_bitrate", minBitrate);
         // Locale.US keeps the digits in the action label ASCII whatever the device locale.
         // Without a prior stopped check, a stopped SDK drops the send inside ackSend2.
         ackSend(String.format(Locale.US, "setStreamProfile for fps:%d minBitrate:%d maxBitrate:%d", fps, minBitrate, maxBitrate), jsonObject.toString(), result);
      } catch (Exception e) {
         TLog.e("TcgSdkImpl", "mouseDown->" + e.getMessage());
      }
   }

   @Override
   public void setStreamProfile(int fps, int minBitrate, int maxBitrate, final IRTCResult result) {
      // The overload without a unit interprets the bitrates as MB, so valid values are 1..15.
      this.setStreamProfile(fps, minBitrate, maxBitrate, BitrateUnit.MB, result);
   }

   @Override
   public void registerIDleListener(IIDleListener listener) {
      if (!this.mIIDleListeners.contains(listener)) {
         this.mIIDleListeners.add(listener);
      }
   }

   @Override
   public void unRegisterIDleListener(IIDleListener listener) {
      this.mIIDleListeners.remove(listener);
   }

   @Override
   public void sendKmEvents(String data) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot send km events.");
         return;
      }
      // Sends go straight to SdkInternal. Unlike userAckSend, they do not restart the idle timer.
      TLog.v("TcgSdkImpl", "send km:" + data);
      this.mSdkInternal.sendKmEvent(data);
   }

   @Override
   public int send(int port, byte[] data) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot send data for port:" + port);
         // Returns 0 when stopped. Otherwise it returns whatever SdkInternal.sendData reports for
         // the channel labelled with the port number.
         return 0;
      }
      String label = String.valueOf(port);
      return this.mSdkInternal.sendData(label, data);
   }

   @Override
   public void listen(int port, IDataListener listener) {
      // There is no stopped check, so listeners can be registered at any time. Messages are still
      // dropped after stop, and clearListeners empties the map.
      String label = String.valueOf(port);
      this.mDataChannelListener.put(label, listener);
   }

   @Override
   public void connect(final int port, final IStatusChangeListener callback) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot connect to port:" + port);
         return;
      }
      String label = String.valueOf(port);
      TLog.i("TcgSdkImpl", "connect port:" + port);
      // At most three channels are allowed. With a counter of 3, a fourth connect fails at once
      // through callback.onFailed and no channel is created.
      if (this.mConnectCounter > 2) {
         this.notifyDataChannelStatusChanged(callback, "Max DataChannel count is limited to 3, now is " + this.mConnectCounter);
         return;
      }

      // The status listener reports only the CLOSED state, and it reports it as a failure. Other
      // state changes are not passed to callback.
      boolean ret = this.mSdkInternal.createDataChannel(label, new PeerConnectionClient.DataChannelStatusListener() {
         @Override
         public void onStatus(DataChannel.State state) {
            if (state == DataChannel.State.CLOSED) {
               TcgSdkImpl.this.notifyDataChannelStatusChanged(callback, "DataChannel is closed.");
            }
         }
      });
      if (!ret) {
         TLog.i("TcgSdkImpl", "create DataChannel failed " + port + " " + label);
         this.notifyDataChannelStatusChanged(callback, "create DataChannel failed.");
         return;
      }
      // The counter is incremented only after the local channel is created, before the server is
      // asked to open the port.
      ++this.mConnectCounter;
      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("type", "udp_trans");
         jsonObject.put("dest_port", port);
         jsonObject.put("label", label);

         // Sends a udp_trans request that ties the label to the destination port. The response and
         // timeout reach callback directly, without posting to mHandler.
         this.ackSend2("create data channel", jsonObject.toString(), new DataChannelManager.TimeoutCallback() {
            @Override
            public void onResponse(String ack, String from) {
               ConnectResp connectResp = new Gson().fromJson(ack, ConnectResp.class);
               TLog.i("TcgSdkImpl", "connect resp:" + connectResp);
               if (callback != null) {
                  // The ack is parsed with Gson into ConnectResp. Code 0 means success, and any
                  // other code is passed to onFailed in the message text.
                  if (connectResp.code == 0) {
                     callback.onSuccess();
                  } else {
                     callback.onFailed("create data channel failed:" + connectResp.code);
                  }
               }
            }

            @Override
            public void onTimeout() {
               if (callback != null) {
                  callback.onTimeout();
               }
            }
         });
      } catch (Exception e) {
         TLog.e("TcgSdkImpl", "gameRestart->" + e.getMessage());
      }
   }

   /**
    * Runs synchronously on the caller's thread and does nothing when callback is null.
    */
   private void notifyDataChannelStatusChanged(final IStatusChangeListener callback, final String errMsg) {
      if (callback != null) {
         callback.onFailed(errMsg);
      }
   }

   @Override
   public boolean close(int port) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot close port:" + port);
         return false;
      }
      // The pre-decrement then clamp keeps the counter at 0 or above. For example, calling close
      // with a counter of 0 gives -1, and max turns it back to 0.
      this.mConnectCounter = Math.max(--this.mConnectCounter, 0);
      return this.mSdkInternal.closeDataChannel(String.valueOf(port));
   }

   @Override
   public void replaceViewRenderer(IViewRenderer newViewRenderer) {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped, cannot replaceRenderer IViewRenderer");
         return;
      }
      this.mSdkInternal.setRenderer(newViewRenderer);
   }

   @Override
   public void replaceViewRenderer(SimpleGameView<? extends IViewRenderer> newRendererView) {
      // Delegates with the view's renderer, so newRendererView must be non-null.
      this.replaceViewRenderer(newRendererView.getViewRenderer());
   }

   @Override
   public void reconnect() {
      if (this.isStopped()) {
         TLog.d("TcgSdkImpl", "sdk is stopped.");
         return;
      }

      // Asks SdkInternal to reconnect now. Reconnect progress then arrives through onReconnecting.
      this.mSdkInternal.manualReconnect();
   }

   @Override
   public void onInitSuccess(final String clientSession) {
      // The client session string is passed unchanged to each TCG listener on the handler thread.
      if (this.mTcgListeners.isEmpty()) {
         return;
      }
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (TcgSdkImpl.this.isStopped()) {
               return;
            }
            Iterator<ITcgListener> iterator = TcgSdkImpl.this.mTcgListeners.iterator();
            while (iterator.hasNext()) {
               ITcgListener listener = iterator.next();
               listener.onInitSuccess(clientSession);
            }
         }
      });
   }

   @Override
   public void onInitFailure(int errCode) {
      // Delegates to notifyInitFailure, so this failure is delivered synchronously and not posted.
      this.notifyInitFailure(errCode);
   }

   @Override
   public void onFirstFrameDraw() {
      // Checks both stopped state and emptiness inside the runnable, so listeners registered
      // before it runs are included.
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (TcgSdkImpl.this.isStopped() || TcgSdkImpl.this.mTcgListeners.isEmpty()) {
               return;
            }
            Iterator<ITcgListener> iterator = TcgSdkImpl.this.mTcgListeners.iterator();
            while (iterator.hasNext()) {
               ITcgListener l = iterator.next();
               l.onDrawFirstFrame();
            }
         }
      });
   }

   @Override
   public void onLowFps() {
      this.notifyLowFps();
   }

   @Override
   public void onConnectionTimeout() {
      // Two posts are queued in order, onConnectionTimeout first and then onConnectionFailure with
      // code 10009. The handler queue runs both in that order. Both are skipped when there are no
      // TCG listeners.
      if (!this.mTcgListeners.isEmpty()) {
         this.mHandler.post(new Runnable() {
            @Override
            public void run() {
               if (TcgSdkImpl.this.isStopped()) {
                  return;
               }
               Iterator<ITcgListener> iterator = TcgSdkImpl.this.mTcgListeners.iterator();
               while (iterator.hasNext()) {
                  ITcgListener listener = iterator.next();
                  listener.onConnectionTimeout();
               }
            }
         });
      }
      this.notifyConnectionFailure(10009, "Connection timeout.");
   }

   @Override
   public void onDisconnectedByStopGame() {
      this.notifyConnectionFailure(10003, "云API stopGame");
   }

   @Override
   public void onSetLocalDescriptionFailure() {
      this.notifyConnectionFailure(10001, "SDP设置异常");
   }

   @Override
   public void onServerSessionParsed() {

   }

   /**
    * Not part of the listener interface. It reports code 10000 with a fixed message to TCG
    * listeners on the handler thread, and does not pass on the error text.
    */
   public void onSetRemoteDescriptionFailed(String error) {
      if (!this.mTcgListeners.isEmpty()) {
         this.mHandler.post(new Runnable() {
            @Override
            public void run() {
               if (TcgSdkImpl.this.isStopped()) {
                  return;
               }
               Iterator<ITcgListener> iterator = TcgSdkImpl.this.mTcgListeners.iterator();
               while (iterator.hasNext()) {
                  ITcgListener listener = iterator.next();
                  listener.onConnectionFailure(10000, "SDP设置异常");
               }
            }
         });
      }
   }

   @Override
   public void onDisconnection(String error) {
      this.notifyDisconnection(error);
   }

   private void notifyDisconnection(String error) {
      // Unlike the other failures, the message is the error text received from the connection
      // rather than a fixed string.
      this.notifyConnectionFailure(10002, error);
   }

   @Override
   public void onUserDefineMessage(String peerConnectionIndex, DataChannel.Buffer buffer) {
      // peerConnectionIndex is the data-channel label, which is the port string used as the key in
      // mDataChannelListener.
      this.notifyDataChannel(peerConnectionIndex, buffer);
   }

   @Override
   public void onHeartbeat(long rtt) {
      this.notifyJitterListeners(rtt);
   }

   @Override
   public void onReconnecting() {
      this.notifyReconnecting();
   }

   @Override
   public void onStopped() {
      // Resets the attempt count so that a later reconnect round starts at 1 again.
      this.mReconnectCounter = 0;
   }

   @Override
   public void onWanIpChanged(final String newIp) {
      // Each WAN IP listener receives the new address as a string on the handler thread.
      if (this.mWanIpChangeListeners.isEmpty()) {
         return;
      }
      this.mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (TcgSdkImpl.this.isStopped()) {
               return;
            }
            Iterator<IWanIpChangeListener> iterator = TcgSdkImpl.this.mWanIpChangeListeners.iterator();
            while (iterator.hasNext()) {
               IWanIpChangeListener l = iterator.next();
               l.onIpChanged(newIp);
            }
         }
      });
   }

   @Override
   public void onStatsDelivered(PerfValue stats) {
      this.notifyStatsListener(stats);
   }

   private void notifyDataChannel(String peerConnectionIndex, final DataChannel.Buffer buffer) {
      try {
         // Posts only if a listener was registered for this label when the message arrived. The
         // listener is looked up again when the runnable runs.
         if (this.mDataChannelListener.containsKey(peerConnectionIndex)) {
            final String label = peerConnectionIndex;
            this.mHandler.post(new Runnable() {
               @Override
               public void run() {
                  if (TcgSdkImpl.this.isStopped()) {
                     return;
                  }
                  final IDataListener listener = TcgSdkImpl.this.mDataChannelListener.get(label);
                  listener.onMessage(buffer);
               }
            });
         }
      } catch (NumberFormatException e) {
         TLog.e("TcgSdkImpl", "Parse label:" + peerConnectionIndex + " failed:" + e.getMessage());
      }
   }

   /**
    * T is the concrete builder type, so the chained setters return the subclass and its own
    * methods stay reachable. The unchecked casts rely on subclasses passing their own type as T.
    */
   public static abstract class Builder<T extends Builder> {
      public final long appID;
      public IViewRenderer surfaceRender;
      public Context context;
      public boolean enableDataChannel = true;
      public boolean enableLocalVideo = false;
      public boolean enableLocalAudio = false;
      public boolean reconnect = true;
      /**
       * Defaults: 10000 ms connect timeout, low FPS at 25 fps seen 5 times, info-level logging,
       * and 300000 ms idle delay.
       */
      public long newConnectTimeout = 10000L;
      public int lowFpsThreshold = 25;
      public int lowFpsCountThreshold = 5;
      public ITcgListener lifeCycleCallback;
      public LogLevel loglevel = LogLevel.INFO;
      public boolean enableHwCodec = true;
      public String dumpStreamDir;
      public long idleTime = 300000;

      public Builder(Context context, long appID, ITcgListener lifeCycleCallback, IViewRenderer surfaceRender) {
         this.appID = appID;
         this.lifeCycleCallback = lifeCycleCallback;
         // Stores the application context instead of the passed one, so the builder does not keep
         // a short-lived context such as an Activity. context must be non-null.
         this.context = context.getApplicationContext();
         this.surfaceRender = surfaceRender;
      }


      public T dataChannel(boolean enabled) {
         this.enableDataChannel = enabled;
         return (T) this;
      }

      public T localVideo(boolean enabled) {
         this.enableLocalVideo = enabled;
         return (T) this;
      }

      public T localAudio(boolean enabled) {
         this.enableLocalAudio = enabled;
         return (T) this;
      }

      public T autoReconnect(boolean enable) {
         this.reconnect = enable;
         return (T) this;
      }

      public T timeout(long timeout) {
         this.newConnectTimeout = timeout;
         return (T) this;
      }

      public T lowFpsThreshold(int thresh, int thresholdCount) {
         // Both values must be positive to take effect. Otherwise the current values, 25 and 5 by
         // default, are kept.
         if (thresh > 0 && thresholdCount > 0) {
            this.lowFpsThreshold = thresh;
            this.lowFpsCountThreshold = thresholdCount;
         }
         return (T) this;
      }

      public T logLevel(LogLevel level) {
         this.loglevel = level;
         return (T) this;
      }

      public T enableHwCodec(boolean enabled) {
         this.enableHwCodec = enabled;
         return (T) this;
      }

      public T dumpStream(String url) {
         this.dumpStreamDir = url;
         return (T) this;
      }

      /**
       * Subclasses create the SDK instance. TcgSdkImpl's constructor reads the fields set on this
       * builder.
       */
      public abstract ITcgSdkBase build();

      public T idleTimeMs(long timeMs) {
         // No range check is applied. The value becomes the postDelayed delay used for idle
         // detection.
         this.idleTime = timeMs;
         return (T) this;
      }

      @Override
      public String toString() {
         // Includes every builder field. idleTime is printed under the name idleTimeout.
         return "Builder{" +
               "appID=" + appID +
               ", surfaceRender=" + surfaceRender +
               ", context=" + context +
               ", enableDataChannel=" + enableDataChannel +
               ", enableLocalVideo=" + enableLocalVideo +
               ", enableLocalAudio=" + enableLocalAudio +
               ", reconnect=" + reconnect +
               ", newConnectTimeout=" + newConnectTimeout +
               ", lowFpsThreshold=" + lowFpsThreshold +
               ", lowFpsCountThreshold=" + lowFpsCountThreshold +
               ", lifeCycleCallback=" + lifeCycleCallback +
               ", loglevel=" + loglevel +
               ", enableHwCodec=" + enableHwCodec +
               ", dumpStreamDir='" + dumpStreamDir + '\'' +
               ", idleTimeout=" + idleTime +
               '}';
      }
   }

}
