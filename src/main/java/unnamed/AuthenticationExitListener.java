package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.fenrelor.syb.widget.dialog.AuthenticationDialog;

/**
 * "Exit" in the recharge certification prompt: closes the certification dialog and leaves the
 * recharge screen.
 */
public class AuthenticationExitListener implements DialogInterface.OnClickListener {
    public final AuthenticationDialog dialog;

    public AuthenticationExitListener(AuthenticationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        Activity activity = dialog.getActivity();
        dialog.dismiss();
        if (activity != null) {
            activity.finish();
        }
    }
}
