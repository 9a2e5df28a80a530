/*
 * Core session API, which is also a data channel through IDataChannel. A session starts from a
 * ServerSession or a session JSON string, then can be paused, resumed, reconnected or stopped. It
 * also covers audio, mic and stream profile tuning and swapping the video renderer. Each register
 * method has an unRegister counterpart for the same listener type.
 */
package com.tencent.tcgsdk.api;

import com.tencent.tcgsdk.api.datachannel.IDataChannel;
import com.tencent.tcgsdk.bean.ServerSession;

public interface ITcgSdkBase extends IDataChannel {
    void enableLocalAudio(boolean enable);

    Object getObj(String key);

    float getVolume();

    void pause(IRTCResult iRTCResult);

    void reconnect();

    void registerIDleListener(IIDleListener iIDleListener);

    void registerJitterListener(IJitterListener iJitterListener);

    void registerLowFPSListener(ILowFPSListener iLowFPSListener);

    void registerReconnectListener(IReconnectListener iReconnectListener);

    void registerResolutionChangeListener(IResolutionChangeListener iResolutionChangeListener);

    void registerStatsListener(IStatsListener iStatsListener);

    void registerTcgListener(ITcgListener iTcgListener);

    void registerWanIpChangeListener(IWanIpChangeListener iWanIpChangeListener);

    void replaceViewRenderer(IViewRenderer iViewRenderer);

    void replaceViewRenderer(SimpleGameView<? extends IViewRenderer> simpleGameView);

    void resume(IRTCResult iRTCResult);

    void sendKmEvents(String data);

    void setMicVolume(float volume);

    void setObj(String key, Object obj);

    /**
     * Overload with an explicit BitrateUnit for minBitrate and maxBitrate; the overload below
     * leaves the unit out.
     */
    void setStreamProfile(int fps, int minBitrate, int maxBitrate, BitrateUnit bitrateUnit, IRTCResult iRTCResult);

    void setStreamProfile(int fps, int minBitrate, int maxBitrate, IRTCResult iRTCResult);

    void setVolume(float volume);

    /**
     * Sets the volume of one track chosen by its ID, while the overload above takes only a volume.
     */
    void setVolume(String trackID, float volume);

    void start(ServerSession serverSession);

    void start(String sessionJson);

    void stop();

    void test(String remoteSdp);

    void unRegisterIDleListener(IIDleListener iIDleListener);

    void unRegisterJitterListener(IJitterListener iJitterListener);

    void unRegisterLowFPSListener(ILowFPSListener iLowFPSListener);

    void unRegisterReconnectListener(IReconnectListener iReconnectListener);

    void unRegisterResolutionChangeListener(IResolutionChangeListener iResolutionChangeListener);

    void unRegisterStatsListener(IStatsListener iStatsListener);

    void unRegisterTcgListener(ITcgListener iTcgListener);

    void unRegisterWanIpChangeListener(IWanIpChangeListener iWanIpChangeListener);
}
