package unnamed;

import com.fenrelor.syb.model.H5gCertificationInfo;
import com.fenrelor.syb.widget.dialog.AuthenticationDialog;

/**
 * Outcome of the real-name dialog shown before an H5 payment: once certified (code 0) the order is
 * locked and the user refreshed as if no dialog had been needed; otherwise the payment ends with the
 * dialog's code.
 */
public class CertificationResultListener implements AuthenticationDialog.CertificationCallback {
    public final PaymentAuthCallback owner;
    public final TaskCallback callback;
    public final H5gCertificationInfo certificationInfo;
    public final ResultCallback5 lockCallback;
    public final JsBridgeMessage.JsBridgeRequest request;
    public final ResultCallback5 payCallback;

    public CertificationResultListener(PaymentAuthCallback owner, TaskCallback callback,
                                       H5gCertificationInfo certificationInfo, ResultCallback5 lockCallback,
                                       JsBridgeMessage.JsBridgeRequest request, ResultCallback5 payCallback) {
        this.owner = owner;
        this.callback = callback;
        this.certificationInfo = certificationInfo;
        this.lockCallback = lockCallback;
        this.request = request;
        this.payCallback = payCallback;
    }

    @Override
    public void onCertificationResult(int resultCode, H5gCertificationInfo info) {
        if (resultCode == 0) {
            PaymentAuthCallback.lockOrderAndUpdateUser(owner, lockCallback, request, payCallback);
        } else {
            ErrorHost.handleError(owner.host, resultCode, "未完成实名认证", null, callback);
        }
    }
}
