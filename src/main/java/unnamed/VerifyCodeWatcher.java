/*
 * Watches the verify-code field of the account-cancellation confirm screen and turns its confirm
 * button on or off after each edit; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.accountCancellation.ACConfirmFragment;

public class VerifyCodeWatcher implements TextWatcher {
    public final ACConfirmFragment host;

    public VerifyCodeWatcher(ACConfirmFragment host) {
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
        // A fragment without a view yields null here, and the edit is then ignored.
        android.view.View confirm = host.getView() == null ? null : host.getView().findViewById(com.fenrelor.syb.R.id.btn_confirm);
        // The confirm button is enabled only while a code is typed.
        if (confirm != null) {
            confirm.setEnabled(s.toString().trim().length() > 0);
        }
    }
}
