package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Handles the response to a price change. hasSpecialCase reports every code as special, and
 * onSpecial hides the loading indicator and shows the error as a toast. On success it hides
 * loading, shows a "price changed successfully" toast, triggers the editor's refresh listener if
 * there is one, and dismisses the dialog if one was given.
 */
public class PriceChangeCallback extends ResponseCallback {
    public final DialogInterface dialog;
    public final VerifyCodeCallback2 owner;

    public PriceChangeCallback(VerifyCodeCallback2 callback, Context context, DialogInterface dialogInterface) {
        super(context);
        this.owner = callback;
        this.dialog = dialogInterface;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        UiUtils.toastError(MyInventoryAdapter.getContext(this.owner.editor), code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        UiUtils.showToast(MyInventoryAdapter.getContext(this.owner.editor), "修改价格成功");
        if (this.owner.editor.refreshListener != null) {
            this.owner.editor.refreshListener.onRefresh();
        }
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
