/*
 * Maps the message switch to the activity's giftMask: 0 when checked and 2 when unchecked. It
 * calls updateMsgOption after the field is set.
 */
package unnamed;

import android.widget.CompoundButton;

import com.fenrelor.syb.client.myself.SettingActivity;

public class SettingMsgSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.giftMask = 0;
        } else {
            this.activity.giftMask = 2;
        }
        this.activity.updateMsgOption();
    }


    public SettingMsgSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }
}
