package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * "去绑定" on the sign-in bind-phone prompt: closes the dialog and opens the bind-phone screen.
 */
public class BindPhoneDialogListener implements DialogInterface.OnClickListener {

    public final ScoreRegisterAdapter presenter;

    public BindPhoneDialogListener(ScoreRegisterAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        NavigationUtil.getInstance().toBindUserPhone(presenter.context);
    }
}
