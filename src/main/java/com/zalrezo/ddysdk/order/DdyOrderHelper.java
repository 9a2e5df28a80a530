/*
 * Sends each cloud-device order request (reset, start, reconnect, reboot, detail, data recovery,
 * repair) through a fresh OrderModel and turns the asynchronous reply into exactly one onSuccess
 * or onFail on the caller's callback. Every reply passes the same gate: a null BaseResultWrapper
 * fails with DOE_NET_WRAPPER_CODE_NULL, code 1 means success, any other code is mapped through
 * DdyOrderErrorConstants.valueOf with the server message, and a transport exception fails with
 * DOE_EXCEPTION. Start and reconnect add a second stage for device type 2. That stage reuses the
 * stream-server reply held in SteamServerCache for the order, or fetches and caches it.
 * applySteamServer then builds the pull-stream parameter from that reply.
 */
package com.zalrezo.ddysdk.order;

import android.text.TextUtils;

import com.zalrezo.ddy.base.api.SdkHelper;
import com.zalrezo.ddy.base.utils.Logger;
import com.zalrezo.ddy.net.bean.base.BaseResultWrapper;
import com.zalrezo.ddy.net.callback.UiDataCallback;
import com.zalrezo.ddysdk.order.DdyOrderContract.Callback;
import com.zalrezo.ddysdk.order.DdyOrderContract.TCallback;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderStatusAlterRespone;
import com.zalrezo.ddysdk.order.base.bean.OrderInfoRespone;
import com.zalrezo.ddysdk.order.base.bean.OrderSteamServerRespone;
import com.zalrezo.ddysdk.order.base.cache.SteamServerCache;
import com.zalrezo.ddysdk.order.base.constants.DdyOrderErrorConstants;
import com.zalrezo.ddysdk.order.base.model.OrderModel;

/**
 * 订单业务主要处理类
 */
public class DdyOrderHelper implements SdkHelper {

    /**
     * Shared instance filled lazily by getInstance; it is public, so other code can read or
     * replace it directly.
     */
    public static DdyOrderHelper instance;

    /**
     * Creates the instance on the first call that finds the field null and returns that same
     * object on later calls.
     */
    public static DdyOrderHelper getInstance() {
        if (instance == null) {
            instance = new DdyOrderHelper();
        }
        return instance;
    }


    /**
     * The constructor is public, so instances can also be created apart from the shared one held
     * by getInstance.
     */
    public DdyOrderHelper() {

    }

    /**
     * 请求重置云机
     */
    public void requestOrderReset(long orderId, String ucid, final DdyOrderContract.Callback callback) {

        // A new OrderModel is built per call and holds no state between requests; the anonymous
        // callback captures the caller's callback, so the result reaches it only when the model
        // reports back.
        OrderModel model = new OrderModel();
        model.requestOrderReset(orderId, ucid, new UiDataCallback() {
            @Override
            public void uiDataSuccess(Object o) {
                // The reply arrives as Object and is cast directly; any other non-null type would
                // throw ClassCastException here.
                BaseResultWrapper wrapper = (BaseResultWrapper) o;
                if (wrapper == null) {
                    Logger.error("sdk-order", "requestOrderReset wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL,"wrapper == null");
                } else {
                    // Only code 1 counts as success; the raw wrapper.data is handed on without a
                    // cast, so the caller decides its type.
                    if (wrapper.code == 1) {
                        callback.onSuccess(wrapper.data);
                    } else {
                        Logger.error("sdk-order", "requestOrderReset onFail  code=" + wrapper.code);
                        // Server error codes are translated to SDK error constants, and the
                        // server's own message is passed through unchanged.
                        callback.onFail(DdyOrderErrorConstants.valueOf(wrapper.code), wrapper.msg);
                    }
                }
            }

            @Override
            public void uiDataError(Exception e) {
                Logger.error("sdk-order", "requestOrderReset uiDataError=" + e);
                // A null exception still yields a failure, with an empty message instead of a
                // NullPointerException.
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }
        });
    }

    /**
     * 请求建立连接
     */
    public void requestOrderStart(long orderId, String ucid, String lastOrderId, final Callback callback) {
        // Only orderId and ucid are logged; lastOrderId goes to the model but not to the log.
        Logger.info("sdk-order", "requestOrderStart orderId=" + orderId + ",ucid=" + ucid);
        OrderModel model = new OrderModel();
        model.requestOrderStart(orderId, ucid, lastOrderId, new UiDataCallback() {

            @Override
            public void uiDataSuccess(Object data) {
                BaseResultWrapper wrapper = (BaseResultWrapper) data;
                if (wrapper == null) {
                    Logger.error("sdk-order", "requestOrderStart wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL,"wrapper == null");
                } else {
                    if (wrapper.code == 1) {
                        // On code 1 the payload must be a DdyOrderStatusAlterRespone, and later
                        // steps read its fields without a null check.
                        DdyOrderStatusAlterRespone respone = (DdyOrderStatusAlterRespone) wrapper.data;
                        // Both the pull-stream URL and the device host are required before
                        // continuing; if either is null or empty, the call fails with the constant
                        // that valueOf gives for code 1, since wrapper.code is 1 on this branch.
                        if (TextUtils.isEmpty(respone.PullStreamTcpUrl) ||
                                TextUtils.isEmpty(respone.DeviceTcpHost)) {
                            callback.onFail(DdyOrderErrorConstants.valueOf(wrapper.code), "订单信息错误");
                        } else {
                            //如果是安卓云机，则继续请求安卓云机接口
                            if (respone.YunDeviceType == 2) {
                                // Device type 2 does not finish here: the callback is handed on,
                                // and the answer comes later from requestAnboxStart.
                                requestAnboxStart(respone, callback);
                            } else {
                                //其他类型云机，直接使用设备地址作为取流参数
                                respone.PullStreamParam = respone.DeviceTcpHost;
                                // For every other device type the response object is modified in
                                // place: DeviceTcpHost is copied into PullStreamParam before it is
                                // returned.
                                callback.onSuccess(respone);
                            }
                        }
                    } else {
                        callback.onFail(DdyOrderErrorConstants.valueOf(wrapper.code), wrapper.msg);
                    }
                }

            }

            @Override
            public void uiDataError(Exception e) {
                Logger.error("sdk-order", "requestOrderStart uiDataError=" + e);
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }
        });

    }

    /**
     * Runs the second stage for type-2 devices and ends in applySteamServer, which reports the
     * outcome, or in onFail when the stream-server request fails.
     */
    private void requestAnboxStart(final DdyOrderStatusAlterRespone allDataRespone,
                                   final Callback callback) {
        //首先判断缓存里面是否存在此次订单的有效数据，有则直接进入下一步
        boolean isContains = SteamServerCache.getInstance().isCached(allDataRespone.OrderId);
        // The cache is checked by OrderId, so a second start or reconnect for the same order skips
        // the network round trip.
        if (isContains) {
            // getSteamServer takes no order id; this branch relies on isCached having matched the
            // entry it returns.
            OrderSteamServerRespone tmpRespone = SteamServerCache.getInstance().getSteamServer();
            applySteamServer(tmpRespone, allDataRespone, callback);

        } else {
            //无有效缓存，则从新请求数据
            final OrderModel model = new OrderModel();
            // The original order response is passed to the model along with the callback, so the
            // stream-server request is made for that order.
            model.requestSteamServer(new UiDataCallback() {
                @Override
                public void uiDataSuccess(Object o) {
                    BaseResultWrapper wrapper = (BaseResultWrapper) o;
                    if (wrapper != null && wrapper.code == 1) {
                        OrderSteamServerRespone tmpRespone = (OrderSteamServerRespone) wrapper.data;
                        // The reply is stored under this order's id before use, so the next
                        // isCached check for the same OrderId takes the cached branch.
                        SteamServerCache.getInstance().put(allDataRespone.OrderId, tmpRespone);
                        applySteamServer(tmpRespone, allDataRespone, callback);
                    } else {
                        // Unlike the other handlers, a null wrapper here fails with DOE_EXCEPTION
                        // and an empty message, not DOE_NET_WRAPPER_CODE_NULL.
                        if (wrapper != null) {
                            callback.onFail(DdyOrderErrorConstants.valueOf(wrapper.code), wrapper.msg);
                        } else {
                            callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, "");
                        }
                    }
                }

                @Override
                public void uiDataError(Exception e) {
                    Logger.error("sdk-order", "requestOrderAnboxStart uiDataError=" + e);
                    callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
                }
            }, allDataRespone);
        }
    }

    /**
     * Turns the stream-server reply plus the order response into the final connection data or a
     * DOE_ORDER_SERVERTYPE failure; the outcome is always delivered through the callback.
     */
    private void applySteamServer(OrderSteamServerRespone steamServerRespone,
                                  DdyOrderStatusAlterRespone allDataRespone, final Callback callback) {
        // The copy constructor gives a new object to change, so allDataRespone itself gets no new
        // stream fields here; whether it shares nested data with the copy depends on that
        // constructor.
        DdyOrderStatusAlterRespone copyRespone = new DdyOrderStatusAlterRespone(allDataRespone);
        copyRespone.PullStreamTcpUrl = steamServerRespone.AnboxStreamUrl;
        // ServerType 4 marks the stream as H.265; any other value sets isH265 to false.
        copyRespone.isH265 = steamServerRespone.ServerType == 4;
        //获取对应清晰度服务地址
        String pullStreamParam = "";
        // ServerType 1 selects the HD address string; every other value, including 4, falls back
        // to the SD string.
        String ipArg = steamServerRespone.ServerType == 1 ? copyRespone.HDIPArg : copyRespone.SDIPArg;
        if (!TextUtils.isEmpty(ipArg)) {
            // The pipe is escaped because split takes a regular expression, and an unescaped |
            // would split between every character.
            String[] ips = ipArg.split("\\|");
            // At least three fields are needed; for "a|b|c" the result is "a:b|c", parts after the
            // third are ignored, and with fewer than three parts the parameter stays empty.
            if (ips.length > 2) {
                pullStreamParam = ips[0] + ":" + ips[1] + "|" + ips[2];
            }
        }
        // An empty result covers both a missing address string and one with too few fields; the
        // message includes the ServerType and the raw IPArg for diagnosis.
        if (TextUtils.isEmpty(pullStreamParam)) {
            //无对应取流参数
            callback.onFail(DdyOrderErrorConstants.DOE_ORDER_SERVERTYPE,
                    "ServerType ==" + steamServerRespone.ServerType + " IPArg ==" + ipArg);
        } else {
            //有对应取流参数
            copyRespone.PullStreamParam = pullStreamParam;
            // The copy, not the original response, is what the caller receives.
            callback.onSuccess(copyRespone);
        }
    }

    /**
     * 请求重连
     */
    public void requestOrderReplace(long orderId, String ucid, final Callback callback) {
        // Reconnect follows the same steps as requestOrderStart: the same field checks, the same
        // type-2 branch, and the same fallback to DeviceTcpHost; only the model request differs.
        Logger.info("sdk-order", "requestOrderReplace orderId=" + orderId + ",ucid=" + ucid);
        OrderModel model = new OrderModel();
        model.requestOrderReplace(orderId, ucid, new UiDataCallback() {

            @Override
            public void uiDataSuccess(Object data) {
                BaseResultWrapper wrapper = (BaseResultWrapper) data;
                if (wrapper == null) {
                    Logger.error("sdk-order", "requestOrderStart wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL,"wrapper == null");
                } else {
                    if (wrapper.code == 1) {
                        // The cast and the emptiness checks below match requestOrderStart, so a
                        // change to either method's validation should be made in both.
                        DdyOrderStatusAlterRespone respone = (DdyOrderStatusAlterRespone) wrapper.data;
                        if (TextUtils.isEmpty(respone.PullStreamTcpUrl) ||
                                TextUtils.isEmpty(respone.DeviceTcpHost)) {
                            callback.onFail(DdyOrderErrorConstants.valueOf(wrapper.code), "订单信息错误");
                        } else {
                            //如果是安卓云机，则继续请求安卓云机接口
                            if (respone.YunDeviceType == 2) {
                                // Reconnects for type-2 devices share the stream-server cache with
                                // starts, keyed by the same OrderId.
                                requestAnboxStart(respone, callback);
                            } else {
                                //其他类型云机，直接使用设备地址作为取流参数
                                respone.PullStreamParam = respone.DeviceTcpHost;
                                callback.onSuccess(respone);
                            }
                        }
                    } else {
                        callback.onFail(DdyOrderErrorConstants.valueOf(wrapper.code), wrapper.msg);
                    }
                }
            }

            @Override
            public void uiDataError(Exception e) {
                Logger.error("sdk-order", "requestOrderStart uiDataError=" + e);
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }
        });
    }

    /**
     * 请求重启云机
     */
    public void requestOrderReboot(long orderId, String ucid, final Callback callback) {
        Logger.info("sdk-order", "requestOrderReboot orderId=" + orderId + ",ucid=" + ucid);
        // Here the model is created inline; the same gate on null, code 1 and other codes decides
        // the outcome.
        new OrderModel().requestOrderReboot(orderId, ucid, new UiDataCallback() {
            @Override
            public void uiDataSuccess(Object data) {
                BaseResultWrapper wrapper = (BaseResultWrapper) data;
                if (wrapper == null) {
                    Logger.error("sdk-order", "requestOrderReboot wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL,"wrapper == null");
                } else {
                    if (wrapper.code == 1) {
                        callback.onSuccess(wrapper.data);
                    } else {
                        Logger.error("sdk-order", "requestOrderReboot onFail  code=" + wrapper.code);
                        callback.onFail(DdyOrderErrorConstants.valueOf(wrapper.code), wrapper.msg);
                    }
                }
            }

            @Override
            public void uiDataError(Exception e) {
                Logger.error("sdk-order", "requestOrderReboot uiDataError=" + e);
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }
        });
    }

    /**
     * 请求订单详情
     */
    public void requestOrderDetail(long orderId, String ucid, final TCallback<DdyOrderInfo> callback) {
        // The callback is typed as TCallback<DdyOrderInfo>, so the success value handed to it
        // keeps that declared type.
        Logger.info("sdk-order", "requestOrderDetail orderId=" + orderId + ",ucid=" + ucid);
        OrderModel model = new OrderModel();
        model.requestOrderDetail(orderId, ucid, new UiDataCallback() {
            @Override
            public void uiDataSuccess(Object data) {
                BaseResultWrapper wrapper = (BaseResultWrapper) data;
                if (wrapper == null) {
                    Logger.error("sdk-order", "requestOrderDetail wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL,"wrapper == null");
                } else {
                    if (wrapper.code == 1) {
                        // On code 1 the payload is cast to OrderInfoRespone, so a payload of
                        // another type throws ClassCastException here instead of reaching onFail.
                        OrderInfoRespone respone = (OrderInfoRespone) wrapper.data;
                        callback.onSuccess(respone);
                    } else {
                        Logger.error("sdk-order", "requestOrderDetail onFail  code=" + wrapper.code);
                        callback.onFail(DdyOrderErrorConstants.valueOf(wrapper.code), wrapper.msg);
                    }
                }
            }

            @Override
            public void uiDataError(Exception e) {
                // This log line omits the exception itself, but its message still reaches the
                // callback below.
                Logger.error("sdk-order", "requestOrderDetail uiDataError ");
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }
        });
    }

    /**
     * 请求重试恢复存档
     */
    public void requestRetryDataRecovery(final long orderId, String ucid, final Callback callback) {
        Logger.info("sdk-order", "requestRetryDataRecovery orderId=" + orderId + ",ucid=" + ucid);
        OrderModel model = new OrderModel();
        // The model receives orderId and ucid; success returns wrapper.data without inspection, so
        // its content depends on the server reply.
        model.requestRetryDataRecovery(orderId, ucid, new UiDataCallback() {

            @Override
            public void uiDataSuccess(Object data) {
                BaseResultWrapper wrapper = (BaseResultWrapper) data;
                if (wrapper == null) {
                    Logger.error("sdk-order", "requestRetryDataRecovery wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL,"wrapper == null");
                } else {
                    if (wrapper.code == 1) {
                        callback.onSuccess(wrapper.data);
                    } else {
                        Logger.error("sdk-order", "requestRetryDataRecovery onFail  code=" + wrapper.code);
                        callback.onFail(DdyOrderErrorConstants.valueOf(wrapper.code), wrapper.msg);
                    }
                }
            }

            @Override
            public void uiDataError(Exception e) {
                Logger.error("sdk-order", "requestRetryDataRecovery uiDataError=" + e);
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }
        });
    }


    /**
     * 手动维护
     */
    public void requestManualOrderReplace(final long orderId, String ucid, final Callback callback) {
        Logger.info("sdk-order", "requestManualOrderReplace orderId=" + orderId + ",ucid=" + ucid);
        OrderModel model = new OrderModel();
        // Same reply handling as requestAttemptRepair; the two methods differ only in the model
        // request they call.
        model.requestManualOrderReplace(orderId, ucid, new UiDataCallback() {

            @Override
            public void uiDataSuccess(Object data) {
                BaseResultWrapper wrapper = (BaseResultWrapper) data;
                if (wrapper == null) {
                    Logger.error("sdk-order", "requestManualOrderReplace wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL,"wrapper == null");
                } else {
                    if (wrapper.code == 1) {
                        callback.onSuccess(wrapper.data);
                    } else {
                        Logger.error("sdk-order", "requestManualOrderReplace onFail  code=" + wrapper.code);
                        callback.onFail(DdyOrderErrorConstants.valueOf(wrapper.code), wrapper.msg);
                    }
                }
            }

            @Override
            public void uiDataError(Exception e) {
                Logger.error("sdk-order", "requestManualOrderReplace uiDataError=" + e);
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }
        });
    }

    /**
     * 尝试维护
     */
    public void requestAttemptRepair(long orderId, String ucid, final Callback callback) {
        Logger.info("sdk-order", "requestAttemptRepair orderId=" + orderId + ",ucid=" + ucid);
        OrderModel model = new OrderModel();
        // As in the other plain requests, code 1 hands the raw wrapper.data to the callback, and
        // any other code is translated through valueOf.
        model.requestAttemptRepair(orderId, ucid, new UiDataCallback() {

            @Override
            public void uiDataSuccess(Object data) {
                BaseResultWrapper wrapper = (BaseResultWrapper) data;
                if (wrapper == null) {
                    Logger.error("sdk-order", "requestAttemptRepair wrapper == null");
                    callback.onFail(DdyOrderErrorConstants.DOE_NET_WRAPPER_CODE_NULL,"wrapper == null");
                } else {
                    if (wrapper.code == 1) {
                        callback.onSuccess(wrapper.data);
                    } else {
                        Logger.error("sdk-order", "requestAttemptRepair onFail  code=" + wrapper.code);
                        callback.onFail(DdyOrderErrorConstants.valueOf(wrapper.code), wrapper.msg);
                    }
                }
            }

            @Override
            public void uiDataError(Exception e) {
                Logger.error("sdk-order", "requestAttemptRepair uiDataError=" + e);
                // Every path in this method, including a null exception, ends in a single callback
                // invocation.
                callback.onFail(DdyOrderErrorConstants.DOE_EXCEPTION, e == null ? "" : e.getMessage());
            }
        });
    }

}
