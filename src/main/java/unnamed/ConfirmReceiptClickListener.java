/*
 * One object serves both the list button and the dialog's positive button. The view click only
 * asks for confirmation; the dialog click marks the order FINISHED through PropsService;
 * ReceiptCallback handles the server's answer. No request is sent until the dialog is confirmed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.model.PropsOrderInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * "确认收货" on a delivered props order in the list: after a confirmation the order is finished
 * and the receipt-success page opens.
 */
public final class ConfirmReceiptClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final PropsOrderAdapter adapter;
    public final PropsOrderInfo info;

    public ConfirmReceiptClickListener(PropsOrderAdapter adapter, PropsOrderInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // The cast picks the dialog-listener role of this object, since it implements both click
        // interfaces.
        DialogBuilder3.create(adapter.getActivity(), "确认收货", "确认已收到货品吗？").setPositiveButton("确认", (DialogInterface.OnClickListener) this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The loading indicator opened here is closed by ReceiptCallback whatever the result.
        UiUtils.showLoadingDefault(adapter.getActivity());
        ServiceLocator.get(PropsService.class).modifyPropsStatus(info.getId(), "FINISHED", null, new ReceiptCallback(this));
    }

    /**
     * The order is finished: the lists refresh (event 40) and the success page opens.
     */
    public static final class ReceiptCallback extends ResultCallback5 {
        public final ConfirmReceiptClickListener listener;

        public ReceiptCallback(ConfirmReceiptClickListener listener) {
            super(listener.adapter.getActivity());
            this.listener = listener;
        }

        @Override
        public void onResult(int code, String msg, Object... objs) {
            UiUtils.dismissLoading();
            // Code 0 is success; any other code only shows the server message as a toast.
            if (code == 0) {
                // The lists are told to refresh before the success page opens over them.
                EventBus.getInstance().post(40);
                NavigationUtil.getInstance().toPropsConfirmReceiptSuccess(listener.adapter.getActivity(), listener.info.getId());
                return;
            }
            UiUtils.showToast(listener.adapter.getActivity(), msg);
        }
    }
}
