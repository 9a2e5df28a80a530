/*
 * Click handler for an announcement dialog: it reports a negative result to the dialog's result
 * listener, when one is set, and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;

public class AnnouncementClickListener implements View.OnClickListener{

    public final H5AnnouncementDialog dialog;

    public AnnouncementClickListener(H5AnnouncementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (H5AnnouncementDialog.getResultListener(dialog) != null) {
            H5AnnouncementDialog.getResultListener(dialog).onResult(false);
        }
        dialog.dismiss();
    }
}
