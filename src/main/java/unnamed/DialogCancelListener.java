/*
 * Click listener holding one FirstLaunchGameDialog; a tap on whatever view it is attached to
 * dismisses that dialog.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FirstLaunchGameDialog;

/**
 * Closes the FirstLaunchGameDialog.
 */
public class DialogCancelListener implements View.OnClickListener {
    public final FirstLaunchGameDialog dialog;

    public DialogCancelListener(FirstLaunchGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
