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
        FirstLaunchCouponDialog.callGet(this.dialog);
        if (FirstLaunchCouponDialog.getListener(this.dialog) != null) {
            FirstLaunchCouponDialog.getListener(this.dialog).onGet();
        }
        this.dialog.dismiss();
    }
}
