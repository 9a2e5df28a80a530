/*
 * Dialog click listener whose onClick does nothing; the static instance can be shared, since it
 * holds no state.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();
    
    public NoOpDialogClickListener() {
        
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        
    }
}
