package unnamed;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * The props order was canceled: the lists refresh (event 40) and the cancel-success page opens; a
 * failure shows its message.
 */
public final class PropsStatusCallback extends ResultCallback5 {
    public final PropsCancelCallback2 owner;

    public PropsStatusCallback(PropsCancelCallback2 owner, Object obj) {
        super(obj);
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        if (code == 0) {
            EventBus.getInstance().post(40);
            NavigationUtil.getInstance().toPropsCancelSuccess(owner.owner.activity, owner.owner.orderInfo.getId());
            return;
        }
        UiUtils.showToast(owner.owner.activity, msg);
    }
}
