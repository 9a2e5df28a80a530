/*
 * Activity that shrinks its window to one pixel in the top-left corner and stays only while the
 * screen is off. It closes itself if the screen is on at creation or on resume. It also registers
 * a FinishReceiver for the "finish" broadcast, which OnePixelReceiver sends when the screen turns
 * on.
 */
package com.fenrelor.syb.manager.keeplive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import unnamed.FinishReceiver;

/**
 *  一个像素的Activity
 */
public class OnePiexlActivity extends Activity{

    public BroadcastReceiver screenReceiver;

    /**
     * Tracks registration so that onDestroy, which runs after finish, does not call
     * unregisterReceiver a second time; a second call would throw IllegalArgumentException.
     */
    private boolean receiverRegistered;

    public static void finishActivity(OnePiexlActivity mActivity){
        mActivity.unregisterAndFinish();
    }

    public final void unregisterAndFinish(){
        unregisterReceiver(screenReceiver);
        receiverRegistered = false;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("qing","qing OnePiexlActivity oncreate");
        //设置一个像素的Activity
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A width and height of 1 at x=0, y=0 with left-top gravity leave a single pixel on
        // screen.
        layoutParams.width = 1;
        layoutParams.height = 1;
        layoutParams.x = 0;
        layoutParams.y = 0;
        window.setAttributes(layoutParams);

        //注册关闭自身的Receiver --广播接受者
        screenReceiver = new FinishReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish");
        //注册广播
        registerReceiver(screenReceiver, filter);
        // Set only after registration, so onDestroy unregisters only a receiver that was actually
        // registered.
        receiverRegistered = true;

        //如果屏幕打开了,结束当前OnePiexlActivity,并取消注册
        finishIfScreenOn();
    }

    @Override
    public void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(screenReceiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume because the screen can turn on after creation.
        finishIfScreenOn();
    }

    public final void finishIfScreenOn(){
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager.isScreenOn()) {
            Log.d("qing","qing OnePiexlActivity finish");
            unregisterAndFinish();
        }
    }
}
