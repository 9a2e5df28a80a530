/*
 * Click handler for the first-launch coupon dialog: it records the get action through trackGet,
 * calls the dialog listener's onClose when one is set, and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog;

public class FirstLaunchCouponClickListener implements View.OnClickListener{

    public final FirstLaunchCouponDialog dialog;

    public FirstLaunchCouponClickListener(FirstLaunchCouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.trackGet();
        if (this.dialog.listener != null) {
            this.dialog.listener.onClose();
        }
        this.dialog.dismiss();
    }
}
