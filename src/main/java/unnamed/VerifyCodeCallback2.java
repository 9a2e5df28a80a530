/*
 * Once the user enters a verification code, shows a loading indicator and asks PropsService to
 * update the inventory price for the stored item ID and code.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.widget.dialog.VerifyCodeCheckDialog;

public class VerifyCodeCallback2 implements VerifyCodeCheckDialog.VerifyCodeConfirmListener {
    public final MyInventoryAdapter editor;
    public final String itemCode;
    public final int itemId;

    public VerifyCodeCallback2(MyInventoryAdapter editor, int itemId, String itemCode) {
        this.editor = editor;
        this.itemId = itemId;
        this.itemCode = itemCode;
    }

    @Override
    public void onConfirm(DialogInterface dialog, String verifyCode) {
        UiUtils.showLoadingDefault(MyInventoryAdapter.getContext(this.editor));
        // PriceChangeCallback receives this object and the dialog, so the response handler can
        // reach both.
        ServiceLocator.get(PropsService.class).requestUpdateInventoryPrice(MyInventoryAdapter.getContext(this.editor), this.itemId, this.itemCode, verifyCode, new PriceChangeCallback(this, MyInventoryAdapter.getContext(this.editor), dialog));
    }
}
