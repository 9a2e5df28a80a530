package com.zalrezo.ddysdk.order.base.cache;

import com.zalrezo.ddysdk.order.base.bean.OrderSteamServerRespone;

/**
 * Remembers the stream server looked up for the current Android cloud-phone order, so restarting
 * the same order skips the lookup.
 */
public final class SteamServerCache {
    private static SteamServerCache instance;

    private long orderId;
    private OrderSteamServerRespone steamServer;

    private SteamServerCache() {
    }

    public static synchronized SteamServerCache getInstance() {
        if (instance == null) {
            instance = new SteamServerCache();
        }
        return instance;
    }

    public synchronized boolean isCached(long orderId) {
        return steamServer != null && this.orderId == orderId;
    }

    public synchronized OrderSteamServerRespone getSteamServer() {
        return steamServer;
    }

    public synchronized void put(long orderId, OrderSteamServerRespone steamServer) {
        this.orderId = orderId;
        this.steamServer = steamServer;
    }
}
