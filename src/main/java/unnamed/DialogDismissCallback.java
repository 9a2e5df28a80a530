package unnamed;

import android.content.DialogInterface;

/**
 * An announcement dialog was closed: the announcement counts as shown, so the rules of
 * isNeedShowAnnounce keep it from coming back too soon.
 */
public class DialogDismissCallback implements DialogInterface.OnDismissListener {
    public final H5AnnouncementLauncher launcher;

    public DialogDismissCallback(H5AnnouncementLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ServiceLocator.getService(AppService.class).recordAnnounceShowed(H5AnnouncementLauncher.getAnnouncement(launcher));
    }
}
