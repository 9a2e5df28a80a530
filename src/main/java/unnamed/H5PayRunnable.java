/*
 * Runs an Alipay H5 payment for one URL and hands the result to a callback. The callback runs on
 * whichever thread runs this runnable.
 */
package unnamed;

import com.alipay.sdk.app.PayTask;

public final class H5PayRunnable implements Runnable {
    public final H5PayCallback callback;
    public final PayTask payTask;
    public final String payUrl;
    public final boolean showLoading;

    public H5PayRunnable(PayTask payTask, String payUrl, boolean showLoading, H5PayCallback callback) {
        this.payTask = payTask;
        this.payUrl = payUrl;
        this.showLoading = showLoading;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        H5PayResultModel result = this.payTask.h5Pay(this.payUrl, this.showLoading);
        // The result is forwarded unchanged, with no check of its contents.
        this.callback.onPayResult(result);
    }
}
