/*
 * Holds one snapshot of streaming performance statistics as public mutable fields: startup
 * timings, video and audio packet and frame counters, freeze figures, jitter-buffer and decoder
 * values kept as strings, and a free-form map for any other key. There are no getters or setters,
 * so a producer fills the fields directly and a consumer reads them. SimpleGameView.updateDebug
 * turns one snapshot into its debug overlay text. Until they are assigned, numeric fields read as
 * zero and string fields as null. The exceptions are cpu and gpu, which start as empty strings,
 * and others, which starts as an empty map.
 */
package com.tencent.tcgsdk.api;

import java.util.HashMap;

/**
 * Plain data carrier with no validation. Each field keeps whatever value was last assigned, so a
 * reused instance mixes old and new values unless every field is written again.
 */
public class PerfValue {

    /**
     * 首次渲染耗时
     */
    public long firstFrameRenderDelay;

    /**
     * 收到第一个音频数据包到渲染完成所耗费的时间
     */
    public long firstAudioPacketReceived;

    /**
     * 收到第一个视频数据包到渲染完成所耗费的时间
     */
    public long firstVideoPacketReceived;

    /**
     * 加载耗时
     */
    public double loadCostTime = 0.0;

    /**
     * CPU使用率
     */
    public String cpu = "";

    /**
     * GPU使用率
     */
    public String gpu = "";

    /**
     * 点击操作到数据发出去的耗时
     */
    public long ackCost;

    /**
     * 视频流解码器平均输出帧率
     */
    public double frameRate;

    /**
     * 视频流kernel帧率
     */
    public long fps;

    /**
     * 视频流码率
     */
    public long bitrate;

    /**
     * 视频码率
     */
    public long videoBitrate;

    /**
     * 视频帧解码总数
     */
    public long framesDecoded;

    /**
     * 视频帧丢帧总数，发生在渲染队列溢出
     */
    public long framesDropped;

    /**
     * 视频帧收到总数
     */
    public long framesReceived;

    /**
     * 视频数据丢包总数
     */
    public int packetsLost;

    /**
     * 视频数据收包总数
     */
    public long packetsRecved;

    /**
     * 视频流帧宽度
     */
    public long frameWidth;

    /**
     * 视频流帧高度
     */
    public long frameHeight;

    /**
     * 视频流RTT估计值，往返时延（毫秒）
     */
    public long rtt;

    /**
     * 视频流NACK数量
     */
    public long nackCount;

    /**
     * 音频数据丢包总数
     */
    public int audioPacketsLost;

    /**
     * 音频数据收包总数
     */
    public long audioPacketsReceived;

    /**
     * 音频数据发包总数
     */
    public long audioPacketsSent;

    /**
     * 音频发送的字节数
     */
    public long audioBytesSent;

    /**
     * 音频数据丢包率，4舍5入到个位(整数)
     */
    public int audioPacketsLossPercentage;

    /**
     * 音频码率
     */
    public long audioBitrate;

    /**
     * Per-track audio data keyed by a Long. It has no initializer and stays null until assigned,
     * so callers must null-check before iterating. toString prints "audioTracksData=null" in that
     * case.
     */
    public HashMap<Long, TrackData> audioTracksData;

    /**
     * 平均video帧率
     */
    public double averageFrameRate;

    /**
     * 平均video码率
     */
    public long averageBitRate;

    /**
     * 平均RTT
     */
    public long averageRtt;

    /**
     * 收的总字节
     */
    public long bytesReceived;

    /**
     * 播放时长
     */
    public long playTime;

    /**
     * 发生卡顿的次数
     */
    public long freezeCount;

    /**
     * 卡顿总时长，秒，小数点后一位(TotalFreezesDuration)
     */
    public double totalFreezesDuration;

    /**
     * 最后10秒卡顿时长，秒,小数点后一位
     */
    public double freezeDuringLast10s;

    /**
     * 收到最新验证包的时间戳
     */
    public long timestamp;

    /**
     * Jitter Buffer 希望积累的延迟的目标时间，该值会随着抖动大小而变化
     */
    public String googTargetDelayMs;

    /**
     * Jitter Buffer 节点接收到该个音视频样本的时间戳与该音视频样本播放时间戳之间的差值
     */
    public String googCurrentDelayMs;

    /**
     * Jitter Buffer 节点音频播放时长
     */
    public String googJitterBufferMs;

    /**
     * 视频解码器实现名称，比如H264,HEVC
     */
    public String codecImplementationName;

    /**
     * 视频帧平均解码时间，单位ms
     */
    public String googDecodeMs;

    /**
     * Jitter Buffer 节点接收可解码帧到输出可解码帧之间的延迟
     */
    public String googFirstFrameReceivedToDecodedMs;

    /**
     * The maximum per-frame-decode time recorded in the last track time window (continuously updated every 0.010s), in ms.(单位ms)
     */
    public String googMaxDecodeMs;

    /**
     * Jitter Buffer 节点接收可解码帧到完成帧解码和渲染，输出解码帧之间的延迟
     */
    public String googRenderDelayMs;

    /**
     * 如果当前策略是programmable，取值为NPlayoutDelayMin
     */
    public String googMinPlayoutDelayMs;

    /**
     * 最后输出两帧之间的最大延迟
     */
    public String googInterframeDelayMax;

    /**
     * 视频输出帧率
     */
    public String googFrameRateOutput;

    /**
     * 视频输入帧率
     */
    public String googFrameRateReceived;

    /**
     * 视频解码器解码帧率
     */
    public String googFrameRateDecoded;

    /**
     * STUN请求数目
     */
    public String stunPingRequest;

    /**
     * STUN响应数目
     */
    public String stunPingResponse;

    /**
     * Created eagerly, so get() on it never fails on a null map and returns null for an absent
     * key. updateDebug reads the keys "ServerVersion", "RequestID" and "InstanceType" from it and
     * prints the text "null" for any key that was never put.
     */
    public HashMap<String, String> others = new HashMap<String, String>();

    /**
     * Lists every field, with audioTracksData moved to the front. String fields are wrapped in
     * single quotes, so an unset one shows as 'null'. Numbers and maps are printed bare.
     */
    @Override
    public String toString() {
        // Both maps are rendered with HashMap.toString, so their entry order is not guaranteed and
        // can differ between two snapshots with the same contents.
        return "PerfValue{" +
                "audioTracksData=" + audioTracksData +
                ", firstFrameRenderDelay=" + firstFrameRenderDelay +
                ", firstAudioPacketReceived=" + firstAudioPacketReceived +
                ", firstVideoPacketReceived=" + firstVideoPacketReceived +
                ", loadCostTime=" + loadCostTime +
                ", cpu='" + cpu + '\'' +
                ", gpu='" + gpu + '\'' +
                ", ackCost=" + ackCost +
                ", frameRate=" + frameRate +
                ", fps=" + fps +
                ", bitrate=" + bitrate +
                ", videoBitrate=" + videoBitrate +
                ", framesDecoded=" + framesDecoded +
                ", framesDropped=" + framesDropped +
                ", framesReceived=" + framesReceived +
                ", packetsLost=" + packetsLost +
                ", packetsRecved=" + packetsRecved +
                ", frameWidth=" + frameWidth +
                ", frameHeight=" + frameHeight +
                ", rtt=" + rtt +
                ", nackCount=" + nackCount +
                ", audioPacketsLost=" + audioPacketsLost +
                ", audioPacketsReceived=" + audioPacketsReceived +
                ", audioPacketsSent=" + audioPacketsSent +
                ", audioBytesSent=" + audioBytesSent +
                ", audioPacketsLossPercentage=" + audioPacketsLossPercentage +
                ", audioBitrate=" + audioBitrate +
                ", averageFrameRate=" + averageFrameRate +
                ", averageBitRate=" + averageBitRate +
                ", averageRtt=" + averageRtt +
                ", bytesReceived=" + bytesReceived +
                ", playTime=" + playTime +
                ", freezeCount=" + freezeCount +
                ", totalFreezesDuration=" + totalFreezesDuration +
                ", freezeDuringLast10s=" + freezeDuringLast10s +
                ", timestamp=" + timestamp +
                ", googTargetDelayMs='" + googTargetDelayMs + '\'' +
                ", googCurrentDelayMs='" + googCurrentDelayMs + '\'' +
                ", googJitterBufferMs='" + googJitterBufferMs + '\'' +
                ", codecImplementationName='" + codecImplementationName + '\'' +
                ", googDecodeMs='" + googDecodeMs + '\'' +
                ", googFirstFrameReceivedToDecodedMs='" + googFirstFrameReceivedToDecodedMs + '\'' +
                ", googMaxDecodeMs='" + googMaxDecodeMs + '\'' +
                ", googRenderDelayMs='" + googRenderDelayMs + '\'' +
                ", googMinPlayoutDelayMs='" + googMinPlayoutDelayMs + '\'' +
                ", googInterframeDelayMax='" + googInterframeDelayMax + '\'' +
                ", googFrameRateOutput='" + googFrameRateOutput + '\'' +
                ", googFrameRateReceived='" + googFrameRateReceived + '\'' +
                ", googFrameRateDecoded='" + googFrameRateDecoded + '\'' +
                ", stunPingRequest='" + stunPingRequest + '\'' +
                ", stunPingResponse='" + stunPingResponse + '\'' +
                ", others=" + others +
                '}';
    }
}
