/*
 * Response callback for a DownloadButtonClickListener3 that shows an error toast for special
 * results and does nothing on success.
 */
package unnamed;

import android.content.Context;

public final class ErrorHandlerCallback extends ResponseCallback {
    public final DownloadButtonClickListener3 owner;

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        // The toast takes its context from the owner's holder, not from the context passed to the
        // constructor.
        UiUtils.toastError(this.owner.getHolder().getContext(), code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
    }

    public ErrorHandlerCallback(DownloadButtonClickListener3 outer, Context context) {
        super(context);
        this.owner = outer;
    }
}
