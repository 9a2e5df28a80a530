/*
 * Response callback that treats every code as special and shows an error toast with the code and
 * message in the owning command's context; success does nothing.
 */
package unnamed;

import android.content.Context;

public class ErrorResponseCallback extends ResponseCallback {

    public final DownloadGameCommand owner;

    public ErrorResponseCallback(DownloadGameCommand owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        UiUtils.toastError(owner.context, code, msg);
    }

    @Override
    public void onSuccess(int i, String str, Object... objArr) {

    }

    @Override
    public boolean hasSpecialCase(int i) {
        return true;
    }

}
