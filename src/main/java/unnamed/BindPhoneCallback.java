/*
 * Handles the reply to a phone-binding request from BindUserPhoneActivity. A special reply hides
 * the loading indicator and toasts its code and message. Success hides loading, toasts a
 * confirmation, broadcasts a web refresh and a login-state change, then finishes the activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.manager.event.IWebRefreshEvent;
import com.fenrelor.syb.util.base.EventCenter;

public class BindPhoneCallback extends ResponseCallback {
	public final BindUserPhoneActivity activity;

	public BindPhoneCallback(BindUserPhoneActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSpecial(int code, String msg, Object... extra) {
		UiUtils.dismissLoading();
		UiUtils.toastError(activity, code, msg);
	}

	@Override
	public void onSuccess(int code, String msg, Object... extra) {
		UiUtils.dismissLoading();
		UiUtils.showToast(activity, "绑定成功");
		// Both broadcasts go out before finish(), so listeners hear of the binding while the
		// activity still exists; the auth event passes true when the account is not a guest,
		// followed by false.
		EventCenter.notifyClients(IWebRefreshEvent.class, "onWebRefreshEvent");

		//刷新登录状态
		EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange",
				!ServiceLocator.getService(AccountApi.class).isGuest(), false);
		activity.finish();
	}

	@Override
	public boolean hasSpecialCase(int code) {
		return true;
	}
}
