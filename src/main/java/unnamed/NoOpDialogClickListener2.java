/*
 * A stateless dialog click listener whose onClick does nothing; INSTANCE provides a shared one.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener2 INSTANCE = new NoOpDialogClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
