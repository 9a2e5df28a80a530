package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;

/**
 * The announcement of an AnnouncementDownloader may show now: it opens as an announcement dialog
 * (mode 1: notice, dialog type 3; mode 2: agreement with agree/disagree, dialog type 4). Dialog
 * type 3 records its show when shown (H5AnnouncementDialog.show); type 4 is recorded on closing.
 */
public class AnnouncementListener {
    public final AnnouncementDownloader downloader;

    public AnnouncementListener(AnnouncementDownloader downloader) {
        this.downloader = downloader;
    }

    public void onReady(FragmentActivity activity, int mode) {
        H5AnnouncementDialog dialog = DialogBuilder3.createAnnouncementDialog(mode == 1 ? 3 : 4,
                AnnouncementDownloader.getAnnouncement(downloader));
        if (mode != 1) {
            dialog.setDismissListener(new AnnouncementShownListener(AnnouncementDownloader.getAnnouncement(downloader)));
        }
        dialog.show(activity.getSupportFragmentManager(), null);
    }
}
