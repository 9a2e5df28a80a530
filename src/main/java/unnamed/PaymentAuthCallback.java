/*
 * Handles a JS bridge payment request. Without a context it reports error -1008 through the host,
 * shows a cancel toast and stops. Otherwise it builds a lock order callback and a pay result
 * callback, and either runs the order lock and user update at once or first shows the
 * certification dialog, handing both callbacks to its listener. handle always returns null.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.H5gCertificationInfo;

public class PaymentAuthCallback implements ImagePickerDelegate.ErrorHandler {
    public final ErrorHost host;

    public PaymentAuthCallback(ErrorHost host) {
        this.host = host;
    }

    /**
     * Static form of lockOrderAndUpdateUser that takes the instance as its first argument.
     */
    public static void lockOrderAndUpdateUser(PaymentAuthCallback callback, ResultCallback5 aCb, JsBridgeMessage.JsBridgeRequest request, ResultCallback5 payCb) {
        callback.lockOrderAndUpdateUser(aCb, request, payCb);
    }

    @Override
    public String handle(JsBridgeMessage.JsBridgeRequest request, TaskCallback callback) {
        if (this.host.context == null) {
            ErrorHost.handleError(this.host, -1008, null, null, callback);
            UiUtils.showToast(this.host.context, "用户取消");
            return null;
        }
        MGPayResultCallback payCb = new MGPayResultCallback(this, this, request, callback);
        LockOrderCallback aCb = new LockOrderCallback(this, this, callback);
        H5gCertificationInfo certificationInfo = ServiceLocator.getService(AppService.class).getCertifiInfo();
        // The dialog is shown only when certification info exists and the user is not adult, not
        // real-name certified and certification is forced; every other case goes straight on.
        if (certificationInfo == null || certificationInfo.isAdult() || certificationInfo.isRealNameCertifi() || !certificationInfo.isForce()) {
            lockOrderAndUpdateUser(aCb, request, payCb);
        } else {
            AdultControlHelper.getInstance().showCertificationDialog((FragmentActivity) this.host.context, true, true, new CertificationResultListener(this, callback, certificationInfo, aCb, request, payCb));
        }
        return null;
    }

    public final void lockOrderAndUpdateUser(ResultCallback5 aCb, JsBridgeMessage.JsBridgeRequest request, ResultCallback5 payCb) {
        // Both requests start one after the other without waiting: the lock result goes to aCb and
        // the user info result to payCb.
        ServiceLocator.getService(AppService.class).lockOrder(aCb, request.getCpOrderId());
        ServiceLocator.getService(AccountApi.class).updateUserInfo(payCb);
    }
}
