/*
 * Starts a request for an announcement's content, choosing the request mode from the type, and
 * reports completion to the callback it is given. The listener created here receives this
 * downloader, and getAnnouncement returns the stored announcement to any caller holding one.
 */
package unnamed;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.H5AnnouncementInfo;

public class AnnouncementDownloader implements ResultRegistrar {
    public int type;
    public H5AnnouncementInfo announcement;

    public AnnouncementDownloader(int type, H5AnnouncementInfo announcementInfo) {
        this.type = type;
        announcement = announcementInfo;
    }

    @Override
    public void setCallback(ResultRegistrar.Callback callback) {
        // Completion is signalled before any request starts, so the callback does not wait for the
        // request's result.
        callback.onComplete();
        AnnouncementListener listener = new AnnouncementListener(this);
        // Type 3 requests mode 1 and type 4 requests mode 2; any other type sends no request.
        if (type == 3) {
            new AnnouncementRequest(App.getInstance().getTopActivity(), announcement.getContent(), 1, listener)
                    .execute();
        } else if (type == 4) {
            new AnnouncementRequest(App.getInstance().getTopActivity(), announcement.getContent(), 2, listener)
                    .execute();
        }
    }

    public static H5AnnouncementInfo getAnnouncement(AnnouncementDownloader downloader) {
        return downloader.announcement;
    }
}
