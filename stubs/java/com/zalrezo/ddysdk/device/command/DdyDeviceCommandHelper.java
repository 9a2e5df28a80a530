// Stand-in for the DDY cloud-phone SDK's device-command helper (com.zalrezo.ddysdk not served): the
// real helper sends commands (run an app, ...) to the cloud phone of an order. No cloud phone can
// be reached here, so every command fails with DDE_App_Net_Failure on the main thread.
package com.zalrezo.ddysdk.device.command;

import android.os.Handler;
import android.os.Looper;

import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.bean.RunAppInfo;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;

public class DdyDeviceCommandHelper {
    private static DdyDeviceCommandHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized DdyDeviceCommandHelper getInstance() {
        if (instance == null) {
            instance = new DdyDeviceCommandHelper();
        }
        return instance;
    }

    public void runApp(DdyOrderInfo orderInfo, String packageName, String ddyStringExtras,
                       final DdyDeviceCommandContract.Callback callback) {
        final RunAppInfo app = new RunAppInfo(packageName, "", ddyStringExtras);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.failure(DdyDeviceErrorConstants.DDE_App_Net_Failure,
                            "cloud phone not reachable, cannot run " + app.packageName);
                }
            }
        });
    }
}
