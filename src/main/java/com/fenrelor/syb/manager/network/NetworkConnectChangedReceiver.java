package com.fenrelor.syb.manager.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fenrelor.syb.manager.event.INetworkEvent;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.Logger2;
import unnamed.NetworkStatus;
import unnamed.ServiceLocator;

/**
 * 网络变化广播: on a connectivity change tells every INetworkEvent handler the new state
 * (NetworkStatus.currentNetworkState: 1 none, 2 other, 3 mobile, 4 wifi). It is also the target of
 * the pinned-shortcut callback (ShortcutUtils), which needs nothing further.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    public static final String TAG = "NetworkConnectChangedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            Logger2.info(TAG, "onReceive %s", intent == null ? null : intent.getAction());
            return;
        }
        NetworkStatus networkStatus = ServiceLocator.get(NetworkStatus.class);
        int state = networkStatus.currentNetworkState();
        Logger2.info(TAG, "network state %d", state);
        EventCenter.notifyClients(INetworkEvent.class, "onNetworkStateChanged", state);
    }
}
