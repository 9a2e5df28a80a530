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

    /**
     * Every failure code goes to onSpecial, which clears the loading indicator and shows a toast.
     */
    @Override
    public boolean hasSpecialCase(int resultCode) {
        return true;
    }

    @Override
    public void onSpecial(int resultCode, String msg, Object... args) {
        UiUtils.dismissLoading();
        UiUtils.toastError(owner.activity, resultCode, msg);
    }

    @Override
    public void onSuccess(int resultCode, String msg, Object... args) {
        // The loading indicator is dismissed first on both paths.
        UiUtils.dismissLoading();

        GiftPkgInfo pkg = (GiftPkgInfo) args[0];
        owner.activity.updatePkgButton(pkg);
        DialogBuilder3.createRedeemCodeDialog(pkg.getGameId(), pkg.getRedeemCode(), owner.activity.redeemSource, owner.activity.redeemSourceType).show(owner.activity.getSupportFragmentManager(), null);

        // The remaining count is decreased and the card redrawn only when the activity has both
        // the holder and the package info. The event below is sent either way.
        if (owner.activity.pkgHolder != null && owner.activity.pkgInfo != null) {
            owner.activity.pkgInfo.decreasePackageRemain();
            GameCardBinder.refreshPackageView(owner.activity.pkgHolder, owner.activity.pkgInfo);
        }
        // 领取礼包成功
        EventCenter.notifyClients(IPkgEvent.class, "onPackageGained",
                pkg.getPackageId(), pkg.getRedeemCode());
    }
}
