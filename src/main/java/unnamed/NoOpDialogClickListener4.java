/*
 * A stateless dialog click listener that ignores every click; INSTANCE lets callers share one
 * object.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogClickListener4 implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener4 INSTANCE = new NoOpDialogClickListener4();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
