/*
 * Mutable settings for one stream: source url, playback flags, and retry limits that default to 10
 * retries and 10000 ms.
 */
package com.tencent.tcgsdk.internal;

public final class StreamConfig {
    public String url;
    public boolean autoPlay;
    public boolean hardwareDecode;
    public boolean muted;
    public int retryCount = 0;
    public int maxRetries = 10;
    public long timeoutMs = 10000;
    public boolean looping;
    public boolean enabled = true;
    public boolean debug = false;
    public boolean planB;
};
