/*
 * Listens for a broadcast and acts only when its action equals the device-id-get event string,
 * asking the DeviceInfoApi from ServiceLocator to run its first-install report check with the
 * received context.
 */
package com.fenrelor.syb.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DeviceInfoApi;
import unnamed.ServiceLocator;

public class GetedDeviceIdReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        if ("com.fenrelor.syb.client.event.device.id.get".equals(action)) {
            ServiceLocator.get(DeviceInfoApi.class).checkNeedReportServiceFirstInstalled(context);
        }
    }
}
