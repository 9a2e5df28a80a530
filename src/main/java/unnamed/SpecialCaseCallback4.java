/*
 * Response callback that treats every result code as a special case and shows it as an error toast
 * with the owner host's context. Success does nothing.
 */
package unnamed;

import android.content.Context;

public class SpecialCaseCallback4 extends ResponseCallback {
    public final DownloadBtnClickListener owner;

    public SpecialCaseCallback4(DownloadBtnClickListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // The code is never checked, so every code counts as special.
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        UiUtils.toastError(this.owner.host.context, code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
    }
}
