/*
 * Shows an announcement dialog once setCallback is called. It first reports completion to the
 * callback, then creates a dialog for the launcher's type and attaches a dismiss listener that
 * holds this launcher. It shows the dialog on the top activity's fragment manager. Types 1 and 2
 * map to dialog types 1 and 2 and type 5 maps to dialog type 3; any other type still reports
 * completion but shows nothing.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;

public class H5AnnouncementLauncher implements ResultRegistrar {

    private H5AnnouncementInfo h5AnnouncementInfo;
    private int type;

    /**
     * Static accessor for the announcement held by the given launcher.
     */
    public static H5AnnouncementInfo getAnnouncement(H5AnnouncementLauncher launcher) {
        return launcher.h5AnnouncementInfo;
    }

    public H5AnnouncementLauncher(int type, H5AnnouncementInfo h5AnnouncementInfo) {
        this.type = type;
        this.h5AnnouncementInfo = h5AnnouncementInfo;
    }

    @Override
    public void setCallback(Callback callback) {
        // Completion is reported before the dialog appears, so the caller does not wait for the
        // user to close it.
        callback.onComplete();
        DialogDismissCallback listener = new DialogDismissCallback(this);

        if (type == 1) {
            H5AnnouncementDialog announcementDialog = DialogBuilder3.createAnnouncementDialog(1, h5AnnouncementInfo);
            announcementDialog.setDismissListener(listener);
            // The top activity must be a FragmentActivity, or this cast throws.
            announcementDialog.show(((FragmentActivity)App.getInstance().getTopActivity()).getSupportFragmentManager(), null);
        } else if (type == 2) {
            H5AnnouncementDialog announcementDialog = DialogBuilder3.createAnnouncementDialog(2, h5AnnouncementInfo);
            announcementDialog.setDismissListener(listener);
            announcementDialog.show(((FragmentActivity)App.getInstance().getTopActivity()).getSupportFragmentManager(), null);
        } else if (type == 5) {
            // type 5 is shown as dialog type 3
            H5AnnouncementDialog announcementDialog = DialogBuilder3.createAnnouncementDialog(3, h5AnnouncementInfo);
            announcementDialog.setDismissListener(listener);
            announcementDialog.show(((FragmentActivity)App.getInstance().getTopActivity()).getSupportFragmentManager(), null);
        }
    }
}
