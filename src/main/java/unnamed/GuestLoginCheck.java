/*
 * Callback registrar that tries to restore a saved login for guests before completing. If the user
 * is a guest and AccountStore has a saved account, it calls loginNoPwdMd5 with the stored user
 * name and pwd, handing the callback to an AutoLoginCallback. In every other case onComplete is
 * called at once.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.AuthInfo;

public class GuestLoginCheck implements ResultRegistrar {
    public final FragmentActivity activity;

    public GuestLoginCheck(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    public static FragmentActivity getActivity(GuestLoginCheck check) {
        return check.activity;
    }

    @Override
    public void setCallback(ResultRegistrar.Callback callback) {
        AccountApi accountApi = ServiceLocator.get(AccountApi.class);
        if (accountApi.isGuest()) {
            AuthInfo authInfo = new AccountStore().loadAccount(this.activity);
            if (authInfo != null) {
                // On this path onComplete is not called here; the callback goes to
                // AutoLoginCallback instead.
                accountApi.loginNoPwdMd5(authInfo.getUserName(), authInfo.pwd, new AutoLoginCallback(this, this.activity, callback));
                return;
            } else {
                callback.onComplete();
                return;
            }
        }
        callback.onComplete();
    }
}
