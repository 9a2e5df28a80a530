/*
 * Treats every error code as a special case and shows it as an error toast in the host view's
 * context; successful responses are ignored.
 */
package unnamed;

import android.content.Context;

public class SpecialCaseCallback5 extends ResponseCallback {

    public final CallbackHost host;

    public SpecialCaseCallback5(CallbackHost host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    public void onSpecial(int errCode, String errMsg, Object... args) {
        UiUtils.toastError(host.view.getContext(), errCode, errMsg);
    }

    @Override
    public void onSuccess(int statusCodes, String responseString, Object... args) {

    }

    @Override
    public boolean hasSpecialCase(int errCode) {
        return true;
    }
}
