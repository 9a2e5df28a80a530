/*
 * Handles the confirm-receipt result. The loading indicator always closes, and code 0 posts event
 * 40 and opens the success page for the order id reached through the click listener's holder. Any
 * other code shows the message as a toast.
 */
package unnamed;

import com.fenrelor.syb.util.NavigationUtil;

public final class PropsReceiptCallback extends ResultCallback5 {
    public final FinishOrderClickListener holder;

    public PropsReceiptCallback(FinishOrderClickListener holder, Object owner) {
        super(owner);
        this.holder = holder;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        if (code == 0) {
            EventBus.getInstance().post(40);
            NavigationUtil.getInstance().toPropsConfirmReceiptSuccess(this.holder.holder.fragment.getActivity(), this.holder.holder.info.getId());
            return;
        }
        UiUtils.showToast(this.holder.holder.fragment.getActivity(), msg);
    }
}
