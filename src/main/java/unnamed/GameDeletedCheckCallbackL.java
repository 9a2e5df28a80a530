/*
 * Shows a toast whenever the check result is false, telling the user the install package was
 * deleted and must be downloaded again. The context comes from the listener's host.
 */
package unnamed;

import android.content.Context;

public class GameDeletedCheckCallbackL extends ResponseCallback {
    public final DownloadBtnClickListener owner;

    public GameDeletedCheckCallbackL(DownloadBtnClickListener owner, Context ctx) {
        super(ctx);
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, String msg, Object... args) {
        // args[0] must be a non-null Boolean, or the cast or unboxing throws.
        boolean isDeleted = (Boolean) args[0];
        if (!isDeleted) {
            UiUtils.showToast(DiscountLimitListAdapter.getContext(owner.host), "安装包已被删除，请重新下载。");
        }
    }
}
