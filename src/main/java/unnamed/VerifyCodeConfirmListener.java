/*
 * Sends a redeem request for one recycle record with the code typed into the check dialog, showing
 * a loader meanwhile. RedeemCallback handles the answer: it hides the loader, and on a nonzero
 * code toasts the error and leaves the dialog open for another try; on zero it closes the dialog,
 * toasts success and triggers the adapter's refresh listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.RecycleRecordInfo;
import com.fenrelor.syb.widget.dialog.VerifyCodeCheckDialog;

/**
 * The code typed to confirm a redeem: the recycled account is bought back, and the record list
 * refreshes.
 */
public final class VerifyCodeConfirmListener implements VerifyCodeCheckDialog.VerifyCodeConfirmListener {
    public final RecycleRecordAdapter adapter;
    public final RecycleRecordInfo info;

    public VerifyCodeConfirmListener(RecycleRecordAdapter adapter, RecycleRecordInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onConfirm(DialogInterface dialog, String code) {
        UiUtils.showLoadingDefault(RecycleRecordAdapter.getContext(adapter));
        // The adapter's context serves both the loading indicator and the request; the dialog is
        // handed to the callback so it can be closed only after a successful redeem.
        ServiceLocator.get(PropsService.class).recycleRedeem(RecycleRecordAdapter.getContext(adapter), info.getId(), code,
                new RedeemCallback(this, dialog));
    }

    /**
     * The redeem's outcome: on success the code dialog closes and the list reloads.
     */
    public static final class RedeemCallback extends ResultCallback5 {
        public final VerifyCodeConfirmListener listener;
        public final DialogInterface dialog;

        public RedeemCallback(VerifyCodeConfirmListener listener, DialogInterface dialog) {
            super(RecycleRecordAdapter.getContext(listener.adapter));
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public void onResult(int code, String msg, Object... objs) {
            UiUtils.dismissLoading();
            if (code != 0) {
                UiUtils.toastError(RecycleRecordAdapter.getContext(listener.adapter), code, msg);
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            UiUtils.showToast(RecycleRecordAdapter.getContext(listener.adapter), "赎回成功");
            // Without a refresh listener set, the list is not reloaded.
            if (RecycleRecordAdapter.getOnRefreshListener(listener.adapter) != null) {
                RecycleRecordAdapter.getOnRefreshListener(listener.adapter).onRefresh();
            }
        }
    }
}
