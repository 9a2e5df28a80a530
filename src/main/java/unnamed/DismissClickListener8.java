package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog; stateless, so one shared instance serves every dialog.
 */
public final class DismissClickListener8 implements DialogInterface.OnClickListener {
    public static final DismissClickListener8 INSTANCE = new DismissClickListener8();

    private DismissClickListener8() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
