/*
 * Response callback for the download click listener: any special code is shown as an error toast
 * on the owner's activity, and success does nothing beyond checking its arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class RequestCallback2 extends ResponseCallback {
    public final GameDetailDownloadClickListener owner;

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        // These Kotlin checks throw if msg or objs is null.
        Intrinsics.checkNotNull(msg, "msg");
        Intrinsics.checkNotNull(objs, "objs");
        UiUtils.toastError(owner.activity, code, msg);
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        Intrinsics.checkNotNull(msg, "msg");
        Intrinsics.checkNotNull(objs, "objs");
    }

    public RequestCallback2(GameDetailDownloadClickListener outer, Context context) {
        super(context);
        this.owner = outer;
    }
}
