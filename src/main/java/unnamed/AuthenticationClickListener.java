/*
 * Click listener that shows the soft keyboard for the dialog's nameInput field, using the dialog's
 * activity, on every click.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.AuthenticationDialog;

public class AuthenticationClickListener implements View.OnClickListener {
    public final AuthenticationDialog dialog;

    public AuthenticationClickListener(AuthenticationDialog authenticationDialog) {
        dialog = authenticationDialog;
    }

    @Override
    public void onClick(View view) {
        UiUtils.showKeyboard(dialog.getActivity(), dialog.nameInput);
    }
}
