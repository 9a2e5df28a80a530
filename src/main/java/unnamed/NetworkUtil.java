/*
 * Reports the device's connection state through the ConnectivityManager taken from the application
 * instance; every method ignores its Context argument. getNetworkType classifies the active
 * connected network as wifi or a mobile generation, falls back to the raw subtype name, and
 * returns an empty string when nothing is connected. getOperatorType maps the name from
 * getOperatorName onto small integer codes. The two boolean checks test for an active Wi-Fi
 * network and for any available network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.fenrelor.syb.app.App;

public class NetworkUtil {
    private static final String TAG = "NetworkUtil";

    /**
     * Values getNetworkType can return; a mobile subtype it does not classify is returned as its
     * raw subtype name instead.
     */
    public static final String NETWORK_TYPE_WIFI = "wifi";
    public static final String NETWORK_TYPE_2G = "2G";
    public static final String NETWORK_TYPE_3G = "3G";
    public static final String NETWORK_TYPE_4G = "4G";

    public static final String NETWORK_CHINA_MOBILE = "中国移动";
    public static final String NETWORK_CHINA_UNICOM = "中国联通";
    public static final String NETWORK_CHINA_TELECOM = "中国电信";

    /**
     * The only public operator code; codes 1 to 3 below are private.
     */
    public static final int OPERATOR_UNKNOWN = 0;
    private static final int OPERATOR_CHINA_MOBILE = 1;
    private static final int OPERATOR_CHINA_UNICOM= 2;
    private static final int OPERATOR_CHINA_TELECOM = 3;


    public static String getNetworkType(Context paramContext) {
        String strNetworkType = "";

        ConnectivityManager connectivityManager =
            (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one not yet connected, yields the empty string.
        if (networkInfo == null || !networkInfo.isConnected()) {
            Logger2.log(TAG, "Network Type : " + strNetworkType);
            return strNetworkType;
        }
        // A connected network of any other type, neither Wi-Fi nor mobile, also returns the empty
        // string.
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {

            strNetworkType = NETWORK_TYPE_WIFI;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            String strSubTypeName = networkInfo.getSubtypeName();

            Logger2.log(TAG, "Network getSubtypeName : " + strSubTypeName);

            int networkType = networkInfo.getSubtype();
            // Maps the numeric subtype by radio generation, e.g. EDGE gives "2G", HSPAP "3G" and
            // LTE "4G"; any other subtype goes to default.
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    strNetworkType = NETWORK_TYPE_2G;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    strNetworkType = NETWORK_TYPE_3G;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    strNetworkType = NETWORK_TYPE_4G;
                    break;
                default:
                    // Names are compared ignoring case, so a subtype named "wcdma" still gives
                    // "3G"; any other name is returned unchanged.
                    if (strSubTypeName.equalsIgnoreCase("TD-SCDMA") || strSubTypeName.equalsIgnoreCase("WCDMA") || strSubTypeName.equalsIgnoreCase("CDMA2000")) {
                        strNetworkType = NETWORK_TYPE_3G;
                    } else {
                        // Unrecognised subtypes report the raw subtype name
                        strNetworkType = strSubTypeName;
                    }
            }
            Logger2.log(TAG, "Network getSubtype : " + Integer.valueOf(networkType).toString());
        }

        Logger2.log(TAG, "Network Type : " + strNetworkType);

        return strNetworkType;
    }

    /**
     * Returns a fixed string equal to none of the operator-name constants, so getOperatorType
     * always gives OPERATOR_UNKNOWN.
     */
    public static String getOperatorName(Context paramContext){
        return "未知";
    }

    /**
     * Matches the name by exact equality against each constant, returning 1, 2 or 3, or 0 when
     * none match.
     */
    public static int getOperatorType(Context paramContext) {
        String strOperatorName = getOperatorName(paramContext);

        if (NETWORK_CHINA_MOBILE.equals(strOperatorName)) {
            return OPERATOR_CHINA_MOBILE;
        }
        if (NETWORK_CHINA_UNICOM.equals(strOperatorName)) {
            return OPERATOR_CHINA_UNICOM;
        }
        if (NETWORK_CHINA_TELECOM.equals(strOperatorName)) {
            return OPERATOR_CHINA_TELECOM;
        }
        return OPERATOR_UNKNOWN;
    }



    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm =
            (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Tests only the active network's type, not whether it is connected; a missing manager or
        // no active network gives false.
        return cm != null && cm.getActiveNetworkInfo() != null &&
            cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Uses isAvailable rather than isConnected, so this can be true where getNetworkType
            // still returns the empty string.
            if (info != null && info.isAvailable()) {
                return true;
            }
        }

        return false;
    }

}
