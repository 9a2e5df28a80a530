/*
 * Starts payments. getOrderFromApp announces the start, adds common request parameters and queues
 * an order request. orderThroughClient hands an order string to the pay dispatcher using the
 * Activity last given to updatePaymentActivity. That Activity is held only weakly, so it may be
 * gone by the time a payment starts.
 */
package unnamed;

import android.app.Activity;

import com.fenrelor.syb.manager.event.IPaymentEvent;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PaymentManager extends BaseManager implements PaymentService {

	public WeakReference<Activity> paymentActivity;

	@Override
	public void getOrderFromApp(Map<String,String>paramsMap) {
		EventCenter.notifyClients(IPaymentEvent.class, "onPaymentStart");

		String url = ServerUrls.getRpayPayUrl();
		if (paramsMap != null) {
			// putAll writes into the caller's own map, and common parameters replace any caller
			// values with the same key.
			paramsMap.putAll(getReqUrlParams(false));
		} else {
			paramsMap = getReqUrlParams(false);
		}
		// Read after merging, so payChannel may come from either source, and it is null if neither
		// has it.
		String payChannel = paramsMap.get("payChannel");
		JsonDownLoadRequest antiRequest = new JsonDownLoadRequest(0, paramsMap, url,
			new PaymentOrderListener(this, payChannel));
		RequestManager.getRequestManager().addRequest(antiRequest);
	}

	@Override
	public void onMemoryLow() {

	}

	public void orderThroughClient(int payChannelId,String orderStr) {
		orderThroughClient(payChannelId,orderStr,false, null);
	}

	@Override
	public void updatePaymentActivity(Activity activity) {
		if (null != paymentActivity) {
			paymentActivity.clear();
		}
		if (null == activity) {
			Logger2.info("PaymentManager", "skip update payment activity - invalid activity.");
		}
		// A null activity is logged but still stored, so later orderThroughClient calls find no
		// activity and return.
		paymentActivity = new WeakReference<>(activity);
	}

	@Override
	public void orderThroughClient(int payChannelId,String orderStr, boolean international, ResultCallback5 payResultCallback) {
		// updatePaymentActivity must have run first, because the field starts null.
		Activity activity = paymentActivity.get();
		if (null == activity) {
			Logger2.warn("PaymentManager", "orderThroughClient: paymentActivity == null");
			return;
		}
		PayResultDispatcher.getInstance().pay(payChannelId,activity, orderStr, new PaymentResultCallback(this, payResultCallback));
	}
}
