/*
 * Tracks connectivity through the system ConnectivityManager and keeps a persisted switch for
 * using the debug service. The constructor registers a receiver for connectivity broadcasts on the
 * given context, and uninit unregisters it, so both must use the same context. init loads the
 * stored debug flag from the disk cache; setDebugServiceEnable updates it both in memory and on
 * disk.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.manager.network.NetworkConnectChangedReceiver;

/**
 * 网络状态与类型检查管理器
 */
public class NetworkStateMonitor extends BaseManager implements NetworkStatus {

    //debug包接口设置缓存标识
    private static final String USE_DEBUG_SERVICE_FLAG_CACHE = "use_debug_service_flag_cache@NetworkManager";
    /**
     * Null until init finds a stored value or setDebugServiceEnable runs; on debuggable builds
     * null is read as enabled.
     */
    public Boolean debugServiceFlag;
    public Context context;

    public NetworkConnectChangedReceiver networkReceiver = new NetworkConnectChangedReceiver();


    public NetworkStateMonitor(Context context) {
        this.context = context;
        registerNetworkChangedReceiver();
    }

    /**
     * 获取网络状态：1 无网络，4 wifi，3 流量，2 其他
     */
    @Override
    public int currentNetworkState() {
        // Checks go from broadest to narrowest. An available mobile connection fails the Wi-Fi
        // test and yields 3, and an available network of any other type yields 2.
        int state;
        if (!isNetworkConnected()) {
            state = 1;
        } else if (isWifiConnected()) {
            state = 4;
        } else if (isMobileConnected()) {
            state = 3;
        } else {
            state = 2;
        }
        return state;
    }

    @Override
    public void init() {
        super.init();
        debugServiceFlag = DiskCacheHelper.getByClass(USE_DEBUG_SERVICE_FLAG_CACHE, Boolean.class);
    }

    @Override
    public boolean isDebugService() {
        // Non-debuggable builds never use the debug service, whatever flag is stored.
        if (!StoragePathManager.isDebuggable(context)) {
            return false;
        }
        if (debugServiceFlag == null) {
            return true;
        }
        return debugServiceFlag;
    }

    @Override
    public boolean isMobileConnected() {
        // Each check queries the active network afresh, so the result reflects the moment of the
        // call.
        return context != null && getConnectedType() == ConnectivityManager.TYPE_MOBILE && isNetworkConnected();
    }

    @Override
    public boolean isNetworkConnected() {
        if (context != null) {
            NetworkInfo mNetworkInfo = getNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    public boolean isWifiConnected() {
        return context != null && getConnectedType() == ConnectivityManager.TYPE_WIFI && isNetworkConnected();
    }


    @Override
    public void onMemoryLow() {

    }

    @Override
    public void setDebugServiceEnable(boolean enable) {
        debugServiceFlag = enable;
        DiskCacheHelper.put(USE_DEBUG_SERVICE_FLAG_CACHE, debugServiceFlag);
    }

    @Override
    public void uninit() {
        super.uninit();
        if (context != null) {
            context.unregisterReceiver(networkReceiver);
        }
    }

    private NetworkInfo getNetworkInfo() {
        // The system service comes from the application instance, not from the stored context.
        ConnectivityManager connectivity = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo();
    }

    /**
     * Returns -1 when there is no context, no active network, or the network is unavailable; -1
     * matches neither TYPE_WIFI nor TYPE_MOBILE.
     */
    private int getConnectedType() {
        if (context != null) {
            NetworkInfo mNetworkInfo = getNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                return mNetworkInfo.getType();
            }
        }
        return -1;
    }


    private void registerNetworkChangedReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // With a null context nothing is registered, and uninit likewise skips unregistering.
        if (context != null) {
            context.registerReceiver(networkReceiver, filter);
        }
    }

}
