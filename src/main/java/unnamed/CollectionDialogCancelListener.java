/*
 * Any click closes the first-launch game collection dialog.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FirstLaunchGameCollectionDialog;

/**
 * Closes the FirstLaunchGameCollectionDialog.
 */
public class CollectionDialogCancelListener implements View.OnClickListener {
    public final FirstLaunchGameCollectionDialog dialog;

    public CollectionDialogCancelListener(FirstLaunchGameCollectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
