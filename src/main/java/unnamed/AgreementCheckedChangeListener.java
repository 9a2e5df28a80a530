package unnamed;

import android.widget.CompoundButton;

import com.fenrelor.syb.widget.dialog.TTTimeCountDownFragment;

/**
 * Agreement check box of TTTimeCountDownFragment: confirm is usable only while it is checked.
 */
public class AgreementCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final TTTimeCountDownFragment fragment;

    public AgreementCheckedChangeListener(TTTimeCountDownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.confirmButton.setEnabled(isChecked);
    }
}
