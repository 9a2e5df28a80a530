/*
 * Stateless dialog click listener that ignores the click. Because it holds no fields, the single
 * INSTANCE can be shared.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogClickListener3 implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener3 INSTANCE = new NoOpDialogClickListener3();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
