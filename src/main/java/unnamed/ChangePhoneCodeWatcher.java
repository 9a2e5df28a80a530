/*
 * On every edit of the watched field, asks the activity to re-check the confirm button. Only
 * afterTextChanged acts, so the check sees the finished text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;

public class ChangePhoneCodeWatcher implements TextWatcher {
    public final ChangeUserPhoneActivity host;

    public ChangePhoneCodeWatcher(ChangeUserPhoneActivity host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        host.updateConfirmBtnState();
    }
}
