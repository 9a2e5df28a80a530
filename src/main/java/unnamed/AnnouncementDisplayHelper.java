/*
 * Sorts the given announcements and keeps only those the app service says should be shown. Each
 * kept item is wrapped in a launcher chosen by its show type, and all the launchers are then
 * started as one chain from index 0.
 */
package unnamed;

import com.fenrelor.syb.model.H5AnnouncementInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnnouncementDisplayHelper {

    public static void showAnnouncements(List<H5AnnouncementInfo> announcementInfos) {
        // A null or empty list returns at once, so nothing is sorted and no chain is started.
        if (CollectionUtil.isEmpty(announcementInfos)) {
            return;
        }

        // Sorts the caller's list in place, so the caller sees the new order as well.
        Collections.sort(announcementInfos, new H5AnnouncementComparator());

        List<ResultRegistrar> launchers = new ArrayList<>();
        AppService appService = ServiceLocator.getService(AppService.class);

        for (H5AnnouncementInfo announcementInfo : announcementInfos) {
            if (!appService.isNeedShowAnnounce(announcementInfo)) {
                continue;
            }

            // Types 1, 2 and 5 become H5AnnouncementLauncher and types 3 and 4 become
            // AnnouncementDownloader, each given its own type number; any other type is skipped
            // without a launcher.
            if (announcementInfo.getShowType() == 1) {
                launchers.add(new H5AnnouncementLauncher(1, announcementInfo));
            } else if (announcementInfo.getShowType() == 2) {
                launchers.add(new H5AnnouncementLauncher(2, announcementInfo));
            } else if (announcementInfo.getShowType() == 3) {
                launchers.add(new AnnouncementDownloader(3, announcementInfo));
            } else if (announcementInfo.getShowType() == 4) {
                launchers.add(new AnnouncementDownloader(4, announcementInfo));
            } else if (announcementInfo.getShowType() == 5) {
                launchers.add(new H5AnnouncementLauncher(5, announcementInfo));
            }
        }

        new TaskChain(launchers, 0).onComplete();
    }
}
