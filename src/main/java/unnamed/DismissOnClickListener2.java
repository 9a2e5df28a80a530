/*
 * Click handler that closes the verification-code dialog it was created with, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.VerifyCodeCheckDialog;

public class DismissOnClickListener2 implements View.OnClickListener {
    public final VerifyCodeCheckDialog dialog;

    public DismissOnClickListener2(VerifyCodeCheckDialog verifyCodeCheckDialog) {
        this.dialog = verifyCodeCheckDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
