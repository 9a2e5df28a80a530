/*
 * Response callback for a gift package redeem request. It closes the loading indicator, updates
 * the owner's activity and announces the gained package.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.base.EventCenter;

public class GiftPkgRedeemCallback extends ResponseCallback{

    public final GiftPackageReceiveListener owner;

    public GiftPkgRedeemCallback(GiftPackageReceiveListener owner, Context context) {

        super(context);
        this.owner = owner;
    }

    @Override
    public boolean hasSpecialCase(int resultCode) {
        // Every result code is reported as special; that path only closes the loading indicator
        // and shows the error.
        return true;
    }

    @Override
    public void onSpecial(int resultCode, String msg, Object... args) {
        UiUtils.dismissLoading();
        UiUtils.toastError(owner.activity, resultCode, msg);
    }

    @Override
    public void onSuccess(int resultCode, String msg, Object... args) {
        UiUtils.dismissLoading();

        GiftPkgInfo pkg = (GiftPkgInfo) args[0];
        owner.activity.updatePkgButton(pkg);
        // The button and dialog use the returned package. The event sent afterwards names
        // onPackageGained as a string, so the compiler does not check it against IPkgEvent.
        owner.activity.showSdkGetDialog(pkg);

        // The remaining count is decreased when the activity has the package info.
        if (owner.activity.packageInfo != null) {
            // Floored at zero: a remain of 1 becomes 0, and 0 stays 0.
            owner.activity.packageInfo.setPackageRemain(Math.max(0, owner.activity.packageInfo.getPackageRemain() - 1));
        }
        // 领取礼包成功
        EventCenter.notifyClients(IPkgEvent.class, "onPackageGained",
                pkg.getPackageId(), pkg.getRedeemCode());
    }
}
