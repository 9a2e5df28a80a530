/*
 * Copies a checked-state change onto the registration fragment's confirmCheckBox, so that box
 * follows whichever button this listener is attached to.
 */
package unnamed;

import android.widget.CompoundButton;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

public class PhoneCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RegisterWithPhoneFragment fragment;

    public PhoneCheckChangeListener(RegisterWithPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.confirmCheckBox.setChecked(isChecked);
    }
}
