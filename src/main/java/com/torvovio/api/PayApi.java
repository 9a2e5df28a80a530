/*
 * Serves as the payment SDK entry point: a lazily created singleton that validates a payment
 * request, checks the calling thread and the channel's client, then opens an H5 payment activity
 * carrying the request. Both toPay overloads reject a blank order number, pay data, pay type or
 * channel with a toast, then share the initSDK-then-startPay path. Results and failures reach the
 * caller through the listener kept in the shared PayCallbackHolder. checkSDKConfig separately
 * verifies manifest permissions and loads the native library; toPay does not call it.
 */
package com.torvovio.api;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.torvovio.api.dto.ReqParams;
import com.torvovio.api.enums.ErrorCode;
import com.torvovio.api.enums.PayChannels;
import com.torvovio.api.listener.PayResultListener;
import com.torvovio.core.activity.AlipayH5Activity;
import com.torvovio.core.activity.WeChatH5Activity;
import com.torvovio.mixin.pay.callback.PayCallbackHolder;
import com.torvovio.mixin.util.ContextHolder;
import com.torvovio.mixin.util.ParamValidator;
import com.torvovio.mixin.util.PermissionChecker;
import com.torvovio.utils.log.Logger2;

import java.util.Iterator;

public class PayApi {

    private PayApi() {
    }

    /**
     * The holder class is initialized on the first call, so the JVM creates exactly one instance,
     * even with concurrent first calls.
     */
    public static PayApi getInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static final PayApi instance = new PayApi();
    }

    /**
     * The listener is stored in the shared PayCallbackHolder, not in this object, and replaces any
     * earlier one; returning this allows chaining.
     */
    public PayApi setPayResultListener(PayResultListener listener) {
        PayCallbackHolder.instance.listener = listener;
        return this;
    }


    /**
     * Null params or any blank required field shows a toast and returns without notifying the
     * listener.
     */
    public void toPay(final ReqParams params) {
        Logger2.info("SDK请求参数：%s", params);
        if (params == null || ParamValidator.isBlank(params.orderNo) || ParamValidator.isBlank(params.payData)
                || ParamValidator.isBlank(params.payType) || ParamValidator.isBlank(params.payChannel)) {
            Toast.makeText(ContextHolder.getContext(), "请传入支付请求参数", Toast.LENGTH_LONG).show();
            return;
        }
        // On failure only the generic toast is shown here; a missing client has already been
        // reported to the listener through onFailure.
        if (initSDK(params)) {
            startPay(params);
        } else {
            Toast.makeText(ContextHolder.getContext(), "SDK初始化失败，请根据对接文档检查后再发起调用", Toast.LENGTH_LONG).show();
        }
    }


    public void toPay(String orderNo, String payData, String payType, String payChannel) {
        if (ParamValidator.isBlank(orderNo) || ParamValidator.isBlank(payData) || ParamValidator.isBlank(payType) || ParamValidator.isBlank(payChannel)) {
            Toast.makeText(ContextHolder.getContext(), "请传入支付请求参数", Toast.LENGTH_LONG).show();
            return;
        }
        ReqParams params = new ReqParams();
        params.orderNo = orderNo;
        params.payData = payData;
        params.payType = payType;
        params.payChannel = payChannel;
        if (initSDK(params)) {
            startPay(params);
        } else {
            Toast.makeText(ContextHolder.getContext(), "SDK初始化失败，请根据对接文档检查后再发起调用", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only if every entry in requiredPermissions is declared, case-insensitively, in
     * the app's manifest and the native library then loads; either failure shows a toast and
     * returns false.
     */
    public boolean checkSDKConfig() {
        PermissionChecker checker = PermissionChecker.Holder.instance;
        ContextWrapper context = ContextHolder.getContext();
        boolean granted;
        try {
            String[] requestedPermissions = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // Count the required permissions that are declared in the manifest
            Iterator<String> iterator = checker.requiredPermissions.iterator();
            // The break stops a name from being counted twice when the manifest lists it twice;
            // with three required permissions and two declared, 2 != 3, so granted is false.
            int grantedCount = 0;
            while (iterator.hasNext()) {
                String required = iterator.next();
                for (String requested : requestedPermissions) {
                    if (requested.equalsIgnoreCase(required)) {
                        grantedCount++;
                        break;
                    }
                }
            }
            granted = grantedCount == checker.requiredPermissions.size();
        } catch (Exception e) {
            Logger2.error(e.getMessage());
            PayCallbackHolder.instance.onError();
            granted = false;
        }
        if (!granted) {
            Toast.makeText(ContextHolder.getContext(), "请在AndroidManifest中添加所需权限", Toast.LENGTH_SHORT).show();
            Logger2.warn("权限验证校验失败");
            return false;
        } else {
            Logger2.info("权限验证校验成功");
            try {
                // Catching Throwable covers UnsatisfiedLinkError, which is an Error rather than an
                // Exception.
                System.loadLibrary("pay-sdk-lib");
            } catch (Throwable e) {
                PayCallbackHolder.instance.onError();
                Log.e("so_error", e.getMessage());
                Logger2.info("SDK加载动态库失败");
                Toast.makeText(ContextHolder.getContext(), "加载动态库失败", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Calls from any thread other than main get a toast and a warning but no listener callback.
     */
    private boolean initSDK(ReqParams params) {
        Logger2.info("开始初始化SDK");
        PermissionChecker checker = PermissionChecker.Holder.instance;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Toast.makeText(ContextHolder.getContext(), "请在主线程调用SDK", Toast.LENGTH_LONG).show();
            Logger2.warn("商户在非主线程调用了SDK");
            return false;
        }

        // Only WX and ALI are checked for an installed client; any other channel, such as UNI,
        // passes straight through.
        if (PayChannels.WX.getCode().equals(params.payChannel)) {
            if (!checker.isClientInstalled(ContextHolder.getContext())) {
                PayCallbackHolder.instance.onFailure(ErrorCode.E001, "未安装微信客户端");
                return false;
            }
            ContextHolder.getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        } else if (PayChannels.ALI.getCode().equals(params.payChannel)) {
            if (!checker.isClientInstalled(ContextHolder.getContext())) {
                PayCallbackHolder.instance.onFailure(ErrorCode.E001, "未安装支付宝客户端");
                return false;
            }
            ContextHolder.getContext().getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
        }
        return true;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the context is a ContextWrapper, and starting an
     * activity from a non-Activity context requires it. The whole ReqParams travels as a
     * Serializable under payParams.
     */
    private void startPay(ReqParams params) {
        String payChannel = params.payChannel;
        Bundle bundle = new Bundle();
        bundle.putSerializable("payParams", params);
        if (PayChannels.WX.getCode().equals(payChannel)) {
            Intent intent = new Intent(ContextHolder.getContext(), WeChatH5Activity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextHolder.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(ContextHolder.getContext(), AlipayH5Activity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextHolder.getContext().startActivity(intent);
        }
    }
}
