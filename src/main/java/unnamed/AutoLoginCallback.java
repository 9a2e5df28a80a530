package unnamed;

import android.content.Context;

/**
 * Answer to the silent login HomeActivity tries with the saved account (GuestLoginCheck). Success
 * or not, the start-up check chain goes on; a failed attempt leaves the user a guest, without a
 * toast.
 */
public class AutoLoginCallback extends ResponseCallback {

    public final GuestLoginCheck check;
    public final ResultRegistrar.Callback callback;

    public AutoLoginCallback(GuestLoginCheck check, Context context, ResultRegistrar.Callback callback) {
        super(context);
        this.check = check;
        this.callback = callback;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        callback.onComplete();
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        callback.onComplete();
    }
}
