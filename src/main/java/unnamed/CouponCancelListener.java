/*
 * Any tap on the view it is set on dismisses the GetCouponPkgDialog it was built with, and nothing
 * else happens.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.GetCouponPkgDialog;

/**
 * Closes the GetCouponPkgDialog.
 */
public class CouponCancelListener implements View.OnClickListener {
    public final GetCouponPkgDialog dialog;

    public CouponCancelListener(GetCouponPkgDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
