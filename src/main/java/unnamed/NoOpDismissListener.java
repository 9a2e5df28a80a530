/*
 * Stateless dismiss listener whose onDismiss does nothing. Because it holds no fields, the single
 * INSTANCE can be shared.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // no-op
    }
}
