/*
 * Reports failures only: onSpecial toasts the code and message on the activity of the owner's
 * adapter, and onSuccess does nothing.
 */
package unnamed;

import android.content.Context;

public class ErrorOnlyCallback extends ResponseCallback {

    public final HomeImageDownloadClickListener owner;

    public ErrorOnlyCallback(HomeImageDownloadClickListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean hasSpecialCase(int resultCode) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objects) {
        UiUtils.toastError(HomeImageAdapter.getActivity(owner.adapter), code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objects) {
    }
}
