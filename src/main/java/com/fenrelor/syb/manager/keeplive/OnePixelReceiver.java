/*
 * Broadcast receiver that opens OnePiexlActivity in a new task when the screen turns off. When the
 * screen turns on, it broadcasts the "finish" action that OnePiexlActivity listens for, then
 * launches the home screen.
 */
package com.fenrelor.syb.manager.keeplive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnePixelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //屏幕熄灭时,启动像素Activity
        if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF) ){
            Intent i=new Intent(context,OnePiexlActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //启动Activity
            context.startActivity(i);
        }

//屏幕亮起时,通知关闭像素Activity
        if(intent.getAction().equals(Intent.ACTION_SCREEN_ON) ){
            context.sendBroadcast(new Intent("finish"));
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(i);
        }
    }
}
