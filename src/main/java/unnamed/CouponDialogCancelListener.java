/*
 * Dismisses the FirstLaunchCouponDialog it was built with when the view it listens on is tapped,
 * and does nothing more.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog;

/**
 * Closes the FirstLaunchCouponDialog.
 */
public class CouponDialogCancelListener implements View.OnClickListener {
    public final FirstLaunchCouponDialog dialog;

    public CouponDialogCancelListener(FirstLaunchCouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
