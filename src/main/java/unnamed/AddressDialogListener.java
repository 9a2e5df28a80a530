/*
 * Handles the receiving-info dialog's confirm: copies name, phone and address onto the fragment's
 * prize when there is one, then sends them with PrizeApi.requestRecordUserAddr behind a loading
 * indicator.
 */
package unnamed;

import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import com.fenrelor.syb.widget.dialog.PrizeReceivingInfoDialog;

/**
 * "收货信息" confirmed on the prize detail: the receiving info is kept on the prize and saved on
 * the server; the outcome is shown as a toast.
 */
public class AddressDialogListener implements PrizeReceivingInfoDialog.ReceivingInfoListener {
    public final CreditPrizeDetailFragment fragment;

    public AddressDialogListener(CreditPrizeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String name, String phoneNumber, String address) {
        // With no prizeInfo the values are still sent; only the local copy is skipped.
        if (fragment.prizeInfo != null) {
            fragment.prizeInfo.setName(name);
            fragment.prizeInfo.setPhoneNumber(phoneNumber);
            fragment.prizeInfo.setAddress(address);
        }
        UiUtils.showLoadingDefault(fragment.getActivity());
        ServiceLocator.get(PrizeApi.class).requestRecordUserAddr(name, phoneNumber, address, new ResultCallback5(fragment) {
            @Override
            public void onResult(int code, String msg, Object... objs) {
                // Dismissed before the activity check, so the indicator is closed even when the
                // screen is gone.
                UiUtils.dismissLoading();
                if (fragment.getActivity() == null) {
                    return;
                }
                // Code 0 is success; any other code goes to toastError with the server message.
                if (code == 0) {
                    UiUtils.showToast(fragment.getActivity(), "收货信息已保存");
                } else {
                    UiUtils.toastError(fragment.getActivity(), code, msg);
                }
            }
        });
    }
}
