/*
 * Handles the cancel button of the auth dialog. It cancels the dialog, sends a result string
 * ending in resultCode=150 through AuthResultSender, and finishes the host activity last.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthCancelClickListener implements DialogInterface.OnClickListener {
    public final AuthDialogTask task;

    public AuthCancelClickListener(AuthDialogTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.task.dialog.cancel();
        AuthActivity.a(this.task.host.this$0, false);
        String str = AuthActivity.c(this.task.host.this$0) + "?resultCode=150";
        AuthResultSender.send(this.task.host.this$0, str);
        this.task.host.this$0.finish();
    }
}
