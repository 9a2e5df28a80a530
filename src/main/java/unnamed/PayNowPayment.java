/*
 * Starts a third-party payment from an order string and turns the SDK's result into a numeric code
 * and a Chinese status text. handleOrder parses the order, registers this object as the result
 * listener on the shared PayApi instance, then calls toPay. The outcome arrives in onPayResult and
 * goes out through PayResultDispatcher, not through the callback given to handleOrder. That
 * callback is only used when parsing fails. Code 0 means success, -110210 means cancelled, and
 * -110209 covers every other failure.
 */
package unnamed;

import android.app.Activity;

import com.torvovio.api.PayApi;
import com.torvovio.api.dto.ReqParams;
import com.torvovio.api.dto.RespParams;
import com.torvovio.api.enums.ErrorCode;
import com.torvovio.api.enums.PayStatus;
import com.torvovio.api.listener.PayResultListener;

/**
 * IPayNow 支付方式
 *
 */
public class PayNowPayment implements OrderHandler, PayResultListener {

    @Override
    public void handleOrder(Activity ctx, String order, IndexedConsumer<String> callback) {
        // A parse failure reports -110209 to the callback, if one was given, and never reaches
        // PayApi.
        ReqParams reqParams = PaymentJsonUtils.parse(order);
        if(reqParams == null){
            Logger2.error("RSDK:IPayNow", "支付参数解析失败");
            if(callback != null){
                callback.accept(-110209, "交易状态:支付参数解析错误,支付失败");
            }
            return;
        }
        // The listener is set before toPay so that the result of this payment is routed to
        // onPayResult.
        PayApi.getInstance().setPayResultListener(this);
        PayApi.getInstance().toPay(reqParams);
    }

    @Override
    public void onPayResult(RespParams respParams) {
        // A null response is treated as a failure and uses the same -110209 code.
        if(respParams == null){
            Logger2.error("RSDK:IPayNow", "支付回调对象为null");
            PayResultDispatcher.getInstance().notifyResult(-110209, "交易状态:支付结果为空,支付失败");
        }else{
            Logger2.debug("RSDK:IPayNow", "支付结果回调："+Thread.currentThread().getName() +","+ respParams.payStatus +"," +
                    ""+ respParams.errorCode + "," + respParams.errorMsg);
            PayStatus payStatus = respParams.payStatus;
            ErrorCode errorCode = respParams.errorCode;
            String errorMsg = respParams.errorMsg;
            String status = "";
            // Only SUCCESS reports 0. Each status gets its own text for the dispatcher.
            if (payStatus.equals(PayStatus.SUCCESS)) {  //成功
                status = "交易状态:成功";
                PayResultDispatcher.getInstance().notifyResult(0, status);
            } else if (payStatus.equals(PayStatus.CANCEL)) { //取消
                status = "交易状态:取消";
                PayResultDispatcher.getInstance().notifyResult(-110210, status);
            } else if (payStatus.equals(PayStatus.FAIL)) {  //失败
                // Only the FAIL text carries both the SDK error code and message, each on its own
                // line. UNKNOWN carries only the message.
                status = "交易状态:失败" + "\n" + "错误码:" + errorCode + "\n" + "原因:" + errorMsg;
                PayResultDispatcher.getInstance().notifyResult(-110209, status);
            } else if (payStatus.equals(PayStatus.UNKNOWN)) {  //未知
                status = "交易状态:未知" + "\n" + "原因:" + errorMsg;
                PayResultDispatcher.getInstance().notifyResult(-110209, status);
            } else { //未知状态
                status = "未知的交易状态！";
                PayResultDispatcher.getInstance().notifyResult(-110209, status);
            }
        }
    }
}
