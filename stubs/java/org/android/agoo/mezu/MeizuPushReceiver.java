// Stand-in for the Meizu channel of Umeng/agoo push, org.android.agoo.mezu.MeizuPushReceiver
// (library not served): a plain receiver; no Meizu push service exists here, so nothing arrives.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
