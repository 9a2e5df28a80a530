/*
 * Dismisses the prize receiving dialog it was given when its view is clicked, without reading any
 * of the form's fields.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.PrizeReceivingInfoDialog;

/**
 * Closes the PrizeReceivingInfoDialog.
 */
public class ReceivingCancelListener implements View.OnClickListener {
    public final PrizeReceivingInfoDialog dialog;

    public ReceivingCancelListener(PrizeReceivingInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
