/*
 * Response callback that reports every response code as a special case and handles special
 * responses by toasting the code and message in the service list adapter's activity; success does
 * nothing.
 */
package unnamed;

import android.content.Context;

public class SpecialCaseCallback3 extends ResponseCallback {
    public final DownloadButtonListener listener;

    public SpecialCaseCallback3(DownloadButtonListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        UiUtils.toastError(ServiceListAdapter.activityOf(this.listener.adapter), code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
    }
}
