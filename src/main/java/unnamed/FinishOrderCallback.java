package unnamed;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * The props order was finished (receipt confirmed): the lists refresh (event 40) and the
 * receipt-success page opens; a failure shows its message.
 */
public final class FinishOrderCallback extends ResultCallback5 {
    public final FinishOrderClickListener owner;

    public FinishOrderCallback(FinishOrderClickListener owner, Object obj) {
        super(obj);
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        if (code == 0) {
            EventBus.getInstance().post(40);
            NavigationUtil.getInstance().toPropsConfirmReceiptSuccess(owner.holder.fragment.getActivity(), owner.holder.info.getId());
            return;
        }
        UiUtils.showToast(owner.holder.fragment.getActivity(), msg);
    }
}
