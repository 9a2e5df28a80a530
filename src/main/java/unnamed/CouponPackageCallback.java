/*
 * Response handler for the novice coupon-package request. It always dismisses the loading
 * indicator, then updates the gift floating view through the owning handler and, on success, shows
 * the coupon dialog built from the owner's coupon info.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.widget.dialog.GetCouponPkgDialog;

public class CouponPackageCallback extends ResponseCallback {
    public final NovicePkgPopoverHandler owner;

    public CouponPackageCallback(NovicePkgPopoverHandler owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSpecial(int ret, String msg, Object... objs) {
        UiUtils.dismissLoading();
        UiUtils.toastError(NovicePkgPopoverHandler.getActivity(owner), ret, msg);
        // Return code -2001 passes false to the floating update, and every other error passes
        // true. Success also passes false.
        NovicePkgPopoverHandler.callUpdateGiftFloating(owner, ret != -2001);
    }

    @Override
    public void onSuccess(int ret, String msg, Object... objs) {
        UiUtils.dismissLoading();
        NovicePkgPopoverHandler.callUpdateGiftFloating(owner, false);
        GetCouponPkgDialog dialog = DialogBuilder3.createCouponDialog(NovicePkgPopoverHandler.getCouponInfo(owner));
        // The dialog's listener wraps this callback, so dialog actions can reach the owner through
        // it.
        dialog.setListener(new CouponDialogListener(this));
        // The dialog is shown only when the owner still has an activity that is not finishing.
        // Showing a fragment dialog on a finishing activity would fail.
        if (NovicePkgPopoverHandler.getActivity(owner) != null && !NovicePkgPopoverHandler.getActivity(owner).isFinishing())
            dialog.show(NovicePkgPopoverHandler.getActivity(owner).getSupportFragmentManager(), null);
    }

    @Override
    public boolean hasSpecialCase(int ret) {
        return true;
    }
}
