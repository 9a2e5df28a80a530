/*
 * Handles the result of a props cancel request. The loading indicator is dismissed in every case.
 * Status 0 posts 40 on the EventBus and opens the cancel-success page for the order; any other
 * status toasts the message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.fenrelor.syb.util.NavigationUtil;

public final class PropsCancelResultCallback extends ResultCallback5 {
    public final PropsCancelCallback2 owner;

    public PropsCancelResultCallback(PropsCancelCallback2 listener, Object tag) {
        super(tag);
        this.owner = listener;
    }

    @Override
    public void onResult(int statusCode, String message, Object... env) {
        Intrinsics.checkParameterIsNotNull(env, "objs");
        UiUtils.dismissLoading();
        if(statusCode == 0){
            EventBus.getInstance().post(40);
            // owner.owner reaches the outer object that holds the activity and the order info.
            NavigationUtil.getInstance().toPropsCancelSuccess(owner.owner.activity,owner.owner.orderInfo.getId());
        }else{
            UiUtils.showToast(owner.owner.activity,message);
        }
    }
}
