/*
 * Handles a third-party payment result. For code 0 it tells the result listener and the order
 * notifier about the success. For every code it dismisses the progress dialog if it is showing,
 * then logs the code and info. Non-zero codes are only logged.
 */
package unnamed;

import android.app.Dialog;

/**
 * 第三方支付结果回调
 *
 */
public class PayResultCallback2 implements IndexedConsumer<String> {


	public final H5gManager orderNotifier;
	public final ResultCallback5 resultListener;
	public final Dialog progressDialog;


	public PayResultCallback2(H5gManager notifier, ResultCallback5 listener, Dialog progressDialog){
		this.orderNotifier = notifier;
		this.resultListener = listener;
		this.progressDialog = progressDialog;
	}


	@Override
	public void accept(int resultCode, String resultInfo) {
		if(resultCode == 0){
			if(resultListener != null){
				resultListener.onResult(0, "支付成功");
			}
		}
		// Replacing an empty info on success only affects the log line, because both notifications
		// use a fixed success text.
		if(resultCode == 0 && StringUtils2.isEmpty(resultInfo)){
			resultInfo = "支付成功";
		}
		if(resultCode == 0){
			orderNotifier.notifyOrderState(0, "支付成功");
		}
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		Logger2.debug("H5gManager", "third party pay result = %d, info = %s", resultCode, resultInfo);
	}
}
