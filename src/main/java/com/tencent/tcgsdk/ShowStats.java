/*
 * Keeps one shared set of streaming-session metrics for the whole process, created on first use by
 * instance(). setStats turns the cumulative WebRTC receive counters for decoded frames and
 * received bytes into differences since its previous call, and keeps the last totals as the
 * baseline for the next call. Other values, such as rtt, delay, cpu, gpu, remote view geometry and
 * decoder timings, are pushed in through setters. Input latency comes from pairing setInputStart
 * and setInputEnd by sequence id. getStats packs a subset into a JSONObject, and resetStats clears
 * the frame baseline and view geometry.
 */
package com.tencent.tcgsdk;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.twebrtc.RTCStats;

public class ShowStats {
    public static final String TAG = "ShowStats";

    /**
     * Frames decoded since the previous setStats call, so it equals frames per second only when
     * setStats runs once per second.
     */
    public long fps;
    public long rtt;
    /**
     * Bits received since the previous setStats call, derived from the byte delta times 8.
     */
    public long bitrate;
    public long nack;
    public long packetsReceived;
    public double loadCostTime;
    public int packetLost;
    public String delay = "";
    public String cpu = "0";
    public String gpu = "";
    public String requestId = "";
    public String clientIp = "";
    public String userId = "";
    /**
     * Send time in epoch milliseconds, keyed by input sequence id; setInputStart adds entries and
     * setInputEnd removes them, and the map itself is not synchronized.
     */
    public Map<Long, Long> seqTimestampMap = new HashMap<>();
    /**
     * Last cumulative bytesReceived; it stays null until the first setStats call, which makes that
     * call count every byte received so far.
     */
    public BigInteger totalBytes;
    public String jitterBuffer = "0";
    /**
     * Last cumulative framesDecoded, used as the baseline for the next fps difference.
     */
    public long totalFrames;
    /**
     * Half of the measured input round trip, in milliseconds.
     */
    public long inputDelay = 0;
    public boolean inputStatus;
    public boolean cursorshowing = true;
    public String serverIp = "";
    public String region = "";

    public int remoteWidth = 0;
    public int remoteHeight = 0;
    public int remoteLeft = 0;
    public int remoteTop = 0;
    public int orientation;
    public int remoteVideoWidth = 0;
    public int remoteVideoHeight = 0;

    /**
     * Volatile is needed so the unsynchronized first null check in instance() sees a fully
     * constructed object.
     */
    public static volatile ShowStats _instance;
    public String codecName = "none";

    public String googCurrentDelayMs = "";
    public String googDecodeMs = "";
    public String googFirstFrameReceivedToDecodedMs = "";
    public String googMaxDecodeMs = "";
    public String googRenderDelayMs = "";

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each building an instance.
     */
    public static ShowStats instance() {
        if (_instance == null) {
            synchronized (ShowStats.class) {
                if (_instance == null) {
                    _instance = new ShowStats();
                }
            }
        }
        return _instance;
    }

    /**
     * The casts require every key to be present with the expected boxed type; a missing key throws
     * NullPointerException on unboxing, and a different type throws ClassCastException.
     */
    public synchronized void setStats(RTCStats report) {
        Map<String, Object> stats = report.getMembers();
        long frames = (Long) stats.get("framesDecoded");
        // Example: totalFrames 300 and framesDecoded 360 give fps 60, then totalFrames becomes
        // 360. Right after resetStats the baseline is 0, so fps equals the whole cumulative count.
        this.fps = frames - this.totalFrames;
        totalFrames = frames;

        BigInteger bytesReceived = (BigInteger)stats.get("bytesReceived");
        // On the first call there is no baseline, so bitrate covers every byte received so far.
        if (totalBytes == null) {
            this.bitrate = bytesReceived.longValue() * 8;
        } else {
            // Example: 1,000,000 bytes now and 875,000 before give 125,000 × 8 = 1,000,000 bits.
            this.bitrate = bytesReceived.subtract(totalBytes).longValue() * 8;
        }
        this.totalBytes = bytesReceived;
        // Casting Object to int requires the value to be a boxed Integer.
        this.packetLost = (int)stats.get("packetsLost");
        this.nack = (long)stats.get("nackCount");
        this.packetsReceived = (long)stats.get("packetsReceived");
    }

    public void setFps(long fps) {
        this.fps = fps;
    }

    public void setRtt(long rtt) {
        this.rtt = rtt;
    }

    public void setNack(long nack) {
        this.nack = nack;
    }

    public void setPacketsReceived(long packetsReceived) {
        this.packetsReceived = packetsReceived;
    }

    public void setLoadCostTime(double loadCostTime) {
        this.loadCostTime = loadCostTime;
    }

    public void setPacketLost(int packetLost) {
        this.packetLost = packetLost;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public void setGpu(String gpu) {
        this.gpu = gpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setTotalFrames(long totalFrames) {
        this.totalFrames = totalFrames;
    }

    public long getFps() {
        return fps;
    }

    public long getRtt() {
        return rtt;
    }

    public long getBitrate() { return bitrate; }

    public long getNack() {
        return nack;
    }

    public long getPacketsReceived() {
        return packetsReceived;
    }

    public double getLoadCostTime() {
        return loadCostTime;
    }

    public int getPacketLost() {
        return packetLost;
    }

    public String getJitterBuffer() {
        return jitterBuffer;
    }

    public String getDelay() {
        return delay;
    }

    public String getCpu() {
        return cpu;
    }

    public String getGpu() {
        return gpu;
    }

    public long getTotalFrames() {
        return totalFrames;
    }

    /**
     * Count fields are written as strings and rtt and input_delay as numbers. Any exception from
     * put is logged, and the object is returned with whatever was added before it.
     */
    public JSONObject getStats() {
        JSONObject stats = new JSONObject();
        try {
            stats.put("fps", "" + fps);
            stats.put("delay", delay);
            stats.put("rtt", rtt);
            stats.put("cpu", cpu);
            // The value is multiplied by 1000, so 1.5 becomes 1500.0.
            stats.put("load_cost_time", loadCostTime * 1000.0);
            // Bits are divided by 1024 twice, so 1,000,000 becomes "0.95367431640625".
            stats.put("bit_rate", "" + bitrate * 1.0 / 1024 / 1024);
            stats.put("packet_lost", "" + packetLost);
            stats.put("nack", "" + nack);
            stats.put("packet_received", "" + packetsReceived);
            stats.put("gpu", gpu);
            stats.put("input_delay", inputDelay);
        } catch (Exception e) {
            TLog.e(TAG, e.getMessage());
        }
        return stats;
    }

    public BigInteger getTotalBytes() {
        return totalBytes;
    }

    public void setRemoteWidth(int remoteWidth) {
        this.remoteWidth = remoteWidth;
    }

    public void setRemoteHeight(int remoteHeight) {
        this.remoteHeight = remoteHeight;
    }

    public void setRemoteLeft(int remoteLeft) {
        this.remoteLeft = remoteLeft;
    }

    public void setRemoteTop(int remoteTop) {
        this.remoteTop = remoteTop;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setInputStatus(boolean inputStatus) {
        this.inputStatus = inputStatus;
    }

    public boolean isInputStatus() {
        return inputStatus;
    }

    public void setInputDelay(long inputDelay) {
        this.inputDelay = inputDelay;
    }

    public long getInputDelay() {
        return inputDelay;
    }

    public void setCursorshowing(boolean cursorshowing) {
        this.cursorshowing = cursorshowing;
    }

    public boolean isCursorshowing() {
        return cursorshowing;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setTotalBytes(BigInteger totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setJitterBuffer(String jitterBuffer) {
        this.jitterBuffer = jitterBuffer;
    }

    public int getRemoteWidth() {
        return remoteWidth;
    }

    public int getRemoteHeight() {
        return remoteHeight;
    }

    public int getRemoteLeft() {
        return remoteLeft;
    }

    public int getRemoteTop() {
        return remoteTop;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setRemoteVideoWidth(int remoteVideoWidth) {
        this.remoteVideoWidth = remoteVideoWidth;
    }

    public void setRemoteVideoHeight(int remoteVideoHeight) {
        this.remoteVideoHeight = remoteVideoHeight;
    }

    public int getRemoteVideoWidth() {
        return remoteVideoWidth;
    }

    public int getRemoteVideoHeight() {
        return remoteVideoHeight;
    }

    /**
     * Records the current time for this sequence id; starting the same id again overwrites the
     * earlier time.
     */
    public void setInputStart(long sequenceId) {
        seqTimestampMap.put(sequenceId, System.currentTimeMillis());
    }

    /**
     * An id with no recorded start is ignored. Example: a start at 1000 ms and an end at 1080 ms
     * give inputDelay 40.
     */
    public void setInputEnd(long sequenceId) {
        Long timestamp = seqTimestampMap.get(sequenceId);
        if (timestamp != null) {
            // divide by two to get the single time
            this.inputDelay = (System.currentTimeMillis() - timestamp) / 2;
            // Removing the entry makes a repeated end for the same id do nothing and keeps the map
            // from growing.
            seqTimestampMap.remove(sequenceId);
        }
    }

    /**
     * Returns the live map, so changes made by the caller affect the timing.
     */
    public Map<Long, Long> getSeqTimestampMap() {
        return this.seqTimestampMap;
    }

    public void setSeqTimestampMap(Map<Long, Long> seqTimestampMap) {
        this.seqTimestampMap = seqTimestampMap;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Only the frame baseline, view geometry, orientation, input status and cursor flag are reset.
     * totalBytes, fps, bitrate and pending input timestamps keep their values, so the next bitrate
     * is measured against the old byte total.
     */
    public synchronized void resetStats() {
        this.totalFrames = 0;
        this.remoteWidth = 0;
        this.remoteHeight = 0;
        this.remoteLeft = 0;
        this.remoteTop = 0;
        this.orientation = 0;
        this.inputStatus = false;
        this.cursorshowing = true;
        this.remoteVideoWidth = 0;
        this.remoteVideoHeight = 0;
    }

    public void setBitrate(long bitrate) {
        this.bitrate = bitrate;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public String getCodecName() {
        return codecName;
    }

    public void setGoogCurrentDelayMs(String googCurrentDelayMs) {
        this.googCurrentDelayMs = googCurrentDelayMs;
    }

    public String getGoogCurrentDelayMs() {
        return googCurrentDelayMs;
    }

    public void setGoogDecodeMs(String googDecodeMs) {
        this.googDecodeMs = googDecodeMs;
    }

    public String getGoogDecodeMs() {
        return googDecodeMs;
    }

    public void setGoogFirstFrameReceivedToDecodedMs(String googFirstFrameReceivedToDecodedMs) {
        this.googFirstFrameReceivedToDecodedMs = googFirstFrameReceivedToDecodedMs;
    }

    public String getGoogFirstFrameReceivedToDecodedMs() {
        return googFirstFrameReceivedToDecodedMs;
    }

    public void setGoogMaxDecodeMs(String googMaxDecodeMs) {
        this.googMaxDecodeMs = googMaxDecodeMs;
    }

    public String getGoogMaxDecodeMs() {
        return googMaxDecodeMs;
    }

    public void setGoogRenderDelayMs(String googRenderDelayMs) {
        this.googRenderDelayMs = googRenderDelayMs;
    }

    public String getGoogRenderDelayMs() {
        return googRenderDelayMs;
    }
}
