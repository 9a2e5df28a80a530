/*
 * Classifies the device's active network for reporting. Each public method reads its system
 * service and falls back to a fixed answer instead of throwing: "none" or false when there is no
 * connected network, and "" for the operator name.
 */
package com.tencent.tcgsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetUtils {
    private NetUtils() {
    }

    /**
     * Returns null when the connectivity service is absent or the caller lacks the permission to
     * read it, so callers treat both like no network.
     */
    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * A network that is present but still connecting counts as not connected.
     */
    public static boolean isNetConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** "none", "wifi", "2g", "3g", "4g", "5g", "ethernet" or "unknown". */
    public static String getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Only mobile networks go on to the subtype check; any type other than wifi, ethernet or
        // mobile, such as a VPN or Bluetooth, gives "unknown".
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            case ConnectivityManager.TYPE_MOBILE:
                break;
            default:
                return "unknown";
        }
        // Every mobile subtype not listed here, including an unknown subtype, falls through to
        // "3g".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "3g";
        }
    }

    /** Name of the mobile network operator, "" when unknown. */
    public static String getOperator(Context context) {
        // Both a missing telephony service and a refused permission give "", so the caller never
        // gets null.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = tm == null ? null : tm.getNetworkOperatorName();
            return name == null ? "" : name;
        } catch (SecurityException e) {
            return "";
        }
    }
}
