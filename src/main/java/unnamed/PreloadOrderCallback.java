/*
 * Handles the result of a cloud-game order preload. On success, the order info is logged as JSON,
 * stored in the OrderManager, and used right away to launch packageName through the device command
 * helper, with PreloadRunAppCallback taking the launch result. On failure, the error is logged,
 * the loading indicator is dismissed, and the user goes to the cloud game detail screen with the
 * stored type and extra.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.zalrezo.ddysdk.device.command.DdyDeviceCommandHelper;
import com.zalrezo.ddysdk.order.DdyOrderContract;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.zalrezo.ddysdk.order.base.constants.DdyOrderErrorConstants;
import com.fenrelor.syb.util.NavigationUtil;

public final class PreloadOrderCallback implements DdyOrderContract.TCallback<DdyOrderInfo> {
    /**
     * Every argument is kept because the launch and the failure path both need them. orderManager
     * is stored as callbackArgs.
     */
    public PreloadOrderCallback(CGHelper.OrderManager orderManager, String packageName2, Activity activity2, int cloudGameType2, String extra2) {
        this.callbackArgs = orderManager;
        this.packageName = packageName2;
        this.activity = activity2;
        this.cloudGameType = cloudGameType2;
        this.extra = extra2;
    }


    public void onSuccess(DdyOrderInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        String tInfo = JsonParser2.getInstance().toJson(info);
        Logger2.log("CGHelper", "pre load order info onSuccess(): " + tInfo);
        callbackArgs.setOrderInfo(info);
        // The info is read back from the manager, so the launch uses exactly what was just stored.
        DdyDeviceCommandHelper.getInstance().runApp(callbackArgs.getOrderInfo(), packageName, "", new PreloadRunAppCallback(this));
    }

    public void onFail(DdyOrderErrorConstants error, String msg) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // For example, an error whose value() is 5 with msg "busy" gives " code=5 msg=busy".
        String errString = " code=" + error.value() + " msg=" + msg;
        Logger2.log("CGHelper", "pre load order info onFail(): " + errString);
        UiUtils.dismissLoading();
        NavigationUtil.getInstance().toCloudGameDetailActivity(this.activity, cloudGameType, extra, packageName);
    }

    public final CGHelper.OrderManager callbackArgs;
    public final String packageName;
    public final Activity activity;
    public final int cloudGameType;
    public final String extra;
}
