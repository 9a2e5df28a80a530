/*
 * On each dismiss of the dialog it is attached to, asks the located AppService to record the held
 * announcement as shown.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.H5AnnouncementInfo;

/**
 * An announcement dialog was closed: the announcement counts as shown.
 */
public class AnnouncementShownListener implements DialogInterface.OnDismissListener {
    public final H5AnnouncementInfo info;

    public AnnouncementShownListener(H5AnnouncementInfo info) {
        this.info = info;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ServiceLocator.getService(AppService.class).recordAnnounceShowed(info);
    }
}
