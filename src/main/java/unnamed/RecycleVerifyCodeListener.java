/*
 * After the user enters a verification code, sends a recycle-order confirmation through
 * PropsService with the fragment's context, the current order id and the code. Nothing is sent
 * while the fragment has no order info.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.fenrelor.syb.client.trade.step.RecycleConfirmFragment;
import com.fenrelor.syb.model.RecycleOrderInfo;
import com.fenrelor.syb.widget.dialog.VerifyCodeCheckDialog;

public final class RecycleVerifyCodeListener implements VerifyCodeCheckDialog.VerifyCodeConfirmListener {
    public final RecycleConfirmFragment fragment;

    @Override // com.fenrelor.syb.widget.dialog.VerifyCodeCheckDialog.VerifyCodeConfirmListener
    public final void onConfirm(DialogInterface dialogInterface, String code) {
        if (this.fragment.recycleOrderInfo != null) {
            // PropsService is looked up from ServiceLocator on each confirm rather than held in a
            // field.
            PropsService tradeApi = ServiceLocator.get(PropsService.class);
            Context context = this.fragment.getContext();
            RecycleOrderInfo orderInfo = this.fragment.recycleOrderInfo;
            tradeApi.recycleOrderConfirm(context, orderInfo != null ? orderInfo.getId() : null, code);
        }
    }

    public RecycleVerifyCodeListener(RecycleConfirmFragment recycleConfirmFragment) {
        this.fragment = recycleConfirmFragment;
    }
}
