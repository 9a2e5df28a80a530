/*
 * Dialog button listener that keeps the score task adapter it was created for in a public final
 * field.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {

    public final ScoreTaskAdapter dialogOwner;

    public DialogClickListener(ScoreTaskAdapter scoreTaskAdapter) {

        this.dialogOwner = scoreTaskAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
