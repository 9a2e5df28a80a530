package unnamed;

import android.widget.CompoundButton;

import com.fenrelor.syb.client.myself.SettingActivity;

public class SettingCouponSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public SettingCouponSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Checked stores 0 and unchecked stores 1 (the coupon bit of the blocked bitmap). The new value
     * is pushed right after each toggle.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.couponMask = isChecked ? 0 : 1;
        this.activity.updateMsgOption();
    }
}
