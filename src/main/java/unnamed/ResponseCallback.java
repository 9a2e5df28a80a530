package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Request callback bound to a screen's Context. Code 0 goes to onSuccess; any other code goes to
 * onSpecial when hasSpecialCase(code) says the subclass handles it, otherwise loading is dismissed
 * and the message is shown as an error toast.
 */
public abstract class ResponseCallback extends ResultCallback5 {

    public ResponseCallback(Context context) {
        super(context);
    }

    /** Bound to another owner, e.g. a fragment, whose activity is looked up when the result arrives. */
    public ResponseCallback(Object owner) {
        super(owner);
    }

    public Context getContext() {
        Object owner = getOwner();
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        }
        return owner instanceof Context ? (Context) owner : null;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code == 0) {
            onSuccess(code, msg, objs);
        } else if (hasSpecialCase(code)) {
            onSpecial(code, msg, objs);
        } else {
            UiUtils.dismissLoading();
            UiUtils.toastError(getContext(), code, msg);
        }
    }

    public boolean hasSpecialCase(int code) {
        return false;
    }

    public abstract void onSuccess(int code, String msg, Object... objs);

    public void onSpecial(int code, String msg, Object... objs) {
    }
}
