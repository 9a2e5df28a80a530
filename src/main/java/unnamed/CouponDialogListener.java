package unnamed;

import com.fenrelor.syb.widget.dialog.GetCouponPkgDialog;

/**
 * Attached to the coupon-package dialog shown after the novice package was claimed; it keeps the
 * request callback that opened the dialog.
 */
public class CouponDialogListener implements GetCouponPkgDialog.CouponDialogListener {
    public final CouponPackageCallback owner;

    public CouponDialogListener(CouponPackageCallback owner) {
        this.owner = owner;
    }
}
