package unnamed;

import android.support.v4.app.DialogFragment;

/**
 * A dialog that can be shown once it is set up.
 */
public interface DialogControl {

    DialogFragment show();
}
