/*
 * Response handler for redeeming a gift package. On success it broadcasts the gained package to
 * IPkgEvent listeners and opens a gift dialog. On error it dismisses loading and shows an error
 * toast against the adapter's activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.base.EventCenter;

public class GiftPackageCallback extends ResponseCallback {
    public final GiftPkgAdapter owner;
    public final String redeemCode;

    public GiftPackageCallback(GiftPkgAdapter owner, Context context, String redeemCode) {
        super(context);
        this.owner = owner;
        this.redeemCode = redeemCode;
    }

    @Override
    public void onSpecial(int ret, String msg, Object... objs) {
        UiUtils.dismissLoading();
        UiUtils.toastError(GiftPkgAdapter.getActivity(owner), ret, msg);
    }

    @Override
    public void onSuccess(int ret, String msg, Object... objs) {
        // Any exception during success handling is swallowed. Because loading is dismissed first,
        // a failure later leaves no spinner, but the event or dialog may silently not appear.
        try {
            UiUtils.dismissLoading();
            GiftPkgInfo giftPkg = (GiftPkgInfo) objs[0];
            // Listeners receive "onPackageGained" with the package id and the server-returned
            // redeem code.
            EventCenter.notifyClients(IPkgEvent.class, "onPackageGained", giftPkg.getPackageId(), giftPkg.getRedeemCode());
            // The dialog gets both the server's redeem code and the code passed in at
            // construction, plus the adapter's title flag.
            DialogBuilder3.createGiftDialog(giftPkg.getGameId(), giftPkg.getRedeemCode(), redeemCode, GiftPkgAdapter.isShowTitle(owner))
                    .show(GiftPkgAdapter.getActivity(owner).getSupportFragmentManager(), null);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean hasSpecialCase(int ret) {
        return true;
    }
}
