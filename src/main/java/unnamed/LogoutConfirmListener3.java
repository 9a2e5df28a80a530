/*
 * Dialog confirm handler that first shows the default loading indicator on the gift package detail
 * activity, then starts a logout through the located account service, handing this listener, the
 * activity and the dialog to the result callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;

public class LogoutConfirmListener3 implements DialogInterface.OnClickListener {
    public final GiftPkgDetailActivity activity;

    public LogoutConfirmListener3(GiftPkgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        UiUtils.showLoadingDefault(activity);
        ServiceLocator.get(AccountApi.class).logout(new LoginResultCallback2(this, activity, dialog));
    }
}
