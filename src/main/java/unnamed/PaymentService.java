package unnamed;

import android.app.Activity;
import java.util.Map;

/**
 * Payment service: pay orders and the payment activity; implemented by PaymentManager.
 */
public interface PaymentService extends Manager {

    void getOrderFromApp(Map<String,String>paramsMap);

    void orderThroughClient(int payChannelId,String orderStr);

    void updatePaymentActivity(Activity activity);

    void orderThroughClient(int payChannelId,String orderStr, boolean international, ResultCallback5 payResultCallback);
}
