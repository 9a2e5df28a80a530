/*
 * Response callback for the get-package click. It marks every code as a special case, does nothing
 * on success and, for special cases, shows the server message as a toast using the context of the
 * owner's dialog.
 */
package unnamed;

import android.content.Context;

public class ResultCallback4 extends ResponseCallback {

    public final GetPackageClickListener owner;

    public ResultCallback4(GetPackageClickListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // True for every code.
        return true;
    }

    @Override
    public void onSuccess(int code, String msg, Object... args) {
    }

    @Override
    public void onSpecial(int code, String msg, Object... args) {
        UiUtils.showToast(owner.dialog.getContext(), msg);
    }
}
