/*
 * Dialog button handler that only dismisses the dialog; the stored activity is never used.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

public class UserDetailDismissListener implements DialogInterface.OnClickListener {
    public final UserDetailInfoActivity activity;

    public UserDetailDismissListener(UserDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button closes the dialog the same way.
        dialog.dismiss();
    }
}
