package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

public class RegisterPhoneVerifyCodeWatcher implements TextWatcher {
    public final RegisterWithPhoneFragment host;

    public RegisterPhoneVerifyCodeWatcher(RegisterWithPhoneFragment host) {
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
