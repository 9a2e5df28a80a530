/*
 * Mirrors a button's new checked state onto the fragment's confirmCheckBox, so the two stay in
 * step whenever the watched button changes.
 */
package unnamed;

import android.widget.CompoundButton;

import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;

/**
 * 同步选择状态
 */
public class RegisterAccountCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final RegisterWithAccountFragment fragment;

    public RegisterAccountCheckListener(RegisterWithAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.confirmCheckBox.setChecked(isChecked);
    }
}
