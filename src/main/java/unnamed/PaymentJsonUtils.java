/*
 * Converts a payment-parameter JSON string into a ReqParams. parse reads order_no, pay_data and
 * resp_pay_type into a PaymentParams, and toReqParams copies the fields across when isValid
 * accepts them.
 */
package unnamed;

import android.text.TextUtils;

import com.torvovio.api.dto.ReqParams;

import org.json.JSONObject;

/**
 * {@link PaymentParams} 对象 JSON 解析工具
 * <p>
 * 当前支付类型：微信
 */
public class PaymentJsonUtils {

    public static ReqParams parse(String payParams) {
        Logger2.debug("RSDK:PaymentJsonUtils", "支付参数：" + payParams);

        // Null or empty input returns null before any parsing.
        if (TextUtils.isEmpty(payParams)) {
            return null;
        }

        PaymentParams params = new PaymentParams("WX");
        try {
            JSONObject jsonObject = new JSONObject(payParams);
            // getString throws on a missing key, so the later fields stay unset: without order_no
            // none of the three is filled, and isValid decides the result.
            params.orderNo = jsonObject.getString("order_no");
            params.payData = jsonObject.getString("pay_data");
            params.payType = jsonObject.getString("resp_pay_type");
        } catch (Exception ex) {
            Logger2.warn("RSDK:PaymentJsonUtils", "支付参数解析失败：" + ex.getMessage());
        }

        return params.isValid() ? toReqParams(params) : null;
    }


    public static ReqParams toReqParams(PaymentParams paymentParams) {
        ReqParams params = new ReqParams();
        params.orderNo = paymentParams.orderNo;
        params.payData = paymentParams.payData;
        params.payType = paymentParams.payType;
        // payChannel comes from the PaymentParams as constructed, not from the JSON.
        params.payChannel = paymentParams.payChannel;
        return params;
    }

}
