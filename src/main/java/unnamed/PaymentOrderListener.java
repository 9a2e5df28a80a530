/*
 * Handles the server's reply to an order request. A reply whose head.result is "0" hands its body
 * to the payment client, channel 0 for ALIPAY and channel 1 otherwise, after first hiding the
 * loading indicator. Any other result is broadcast to IPaymentEvent listeners as onPaymentFinish
 * with the numeric code and head.message. A JSON parse error or a network failure also broadcasts
 * onPaymentFinish, with code -20001 or the HTTP status.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IPaymentEvent;
import com.fenrelor.syb.util.base.EventCenter;
import com.android.volley.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOrderListener implements ResultListener<JsonDownLoadRequest, String> {
   public final PaymentManager payClient;
   public final String payType;

   public PaymentOrderListener(PaymentManager payClient, String payType) {
      this.payClient = payClient;
      this.payType = payType;
   }

   @Override
   public void onSuccess(JsonDownLoadRequest response, String url) {
      try {
         // The second parameter holds the response body text, which is parsed as JSON despite its
         // name.
         JSONObject json = new JSONObject(url);
         JSONObject head = json.getJSONObject("head");
         String result = head.optString("result");
         Logger2.info((Object)"PaymentManager", "result = %s", new Object[]{response});
         if(result.equals("0")) {
            String data = json.getString("body");
            Logger2.info("PaymentManager", "js invoke Pay - data : " + data);
            if("ALIPAY".equals(this.payType)) {
               this.payClient.orderThroughClient(0, data, true, new ResultCallback6(this, null));
            } else {
               UiUtils.dismissLoading();
               this.payClient.orderThroughClient(1, data, true, new ResultCallback6(this, null));
            }
         } else {
            try {
               // A non-numeric result string throws here and is only printed, so no listener is
               // told the payment finished.
               EventCenter.notifyClients(IPaymentEvent.class, "onPaymentFinish", new Object[]{Integer.valueOf(Integer.parseInt(result)), head.optString("message")});
            } catch (NumberFormatException e) {
               e.printStackTrace();
            }
         }
      } catch (JSONException e) {
         Logger2.info("PaymentManager", "e = ", e);
         // Missing head or body, or malformed JSON, ends here with code -20001 and a fixed
         // message.
         EventCenter.notifyClients(IPaymentEvent.class, "onPaymentFinish", new Object[]{Integer.valueOf(-20001), "解析支付信息失败"});
      }

   }

   @Override
   public void onFail(JsonDownLoadRequest request, VolleyError error) {
      Logger2.error("PaymentManager", "request = " + request + "; " + error);
      // Example: an HTTP 500 reply reports 500, while a failure with no response at all reports
      // -20001.
      int code = error.networkResponse != null ? error.networkResponse.statusCode : -20001;
      EventCenter.notifyClients(IPaymentEvent.class, "onPaymentFinish", new Object[]{Integer.valueOf(code), "获取支付信息失败，请重新发起"});
   }
}
