/*
 * Handles the confirm button of an SSL error prompt: it calls AuthActivity.a with the client's
 * outer instance and true, tells the prompt's handler to proceed, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthDialogClickListener implements DialogInterface.OnClickListener {
    public final SslErrorPrompt holder;

    public AuthDialogClickListener(SslErrorPrompt prompt) {
        this.holder = prompt;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AuthActivity.a(this.holder.client.this$0, true);
        this.holder.handler.proceed();
        dialog.dismiss();
    }
}
