/*
 * Response callback for the guest login check. On success it broadcasts a web refresh event to
 * clients. On a special result it shows an error toast on the check's activity. In both cases it
 * then calls the completion callback.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.manager.event.IWebRefreshEvent;
import com.fenrelor.syb.util.base.EventCenter;

public class WebRequestCallback extends ResponseCallback {

    public final GuestLoginCheck owner;
    public final ResultRegistrar.Callback callback;

    public WebRequestCallback(GuestLoginCheck owner, Context context, ResultRegistrar.Callback callback) {
        super(context);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSpecial(int resultCode, String msg, Object... object) {
        UiUtils.toastError(GuestLoginCheck.getActivity(owner), resultCode, msg);
        callback.onComplete();
    }

    @Override
    public void onSuccess(int resultCode, String msg, Object... object) {
        EventCenter.notifyClients(IWebRefreshEvent.class, "onWebRefreshEvent");
        callback.onComplete();
    }

    @Override
    public boolean hasSpecialCase(int resultCode) {
        // Returning true for every code marks each result code as a special case for the base
        // callback.
        return true;
    }

}
