/*
 * Dialog button handler that closes the dialog it was clicked in, whatever button was pressed, and
 * does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener3 implements DialogInterface.OnClickListener {

    public final ScoreRegisterAdapter presenter;


    public DismissClickListener3(ScoreRegisterAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
