package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;

public class AgreeClickListener implements View.OnClickListener {

    public final H5AnnouncementDialog dialog;

    public AgreeClickListener(H5AnnouncementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Counterpart of AnnouncementClickListener: the optional result listener receives true,
        // and the dialog is dismissed either way.
        if (H5AnnouncementDialog.getResultListener(dialog) != null) {
            H5AnnouncementDialog.getResultListener(dialog).onResult(true);
        }
        dialog.dismiss();
    }
}
