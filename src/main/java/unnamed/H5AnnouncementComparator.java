/*
 * Sorts announcements with show type 4 last and all others by descending rank. For example, ranks
 * 5 and 9, plus a type-4 entry at rank 1, sort as 9, 5, 1.
 */
package unnamed;

import com.fenrelor.syb.model.H5AnnouncementInfo;

import java.util.Comparator;

public class H5AnnouncementComparator implements Comparator<H5AnnouncementInfo> {
    @Override
    public int compare(H5AnnouncementInfo info1, H5AnnouncementInfo info2) {
        if (info1.getShowType() == 4) {
            return info2.getShowType() == 4 ? 0 : 1;
        }
        if (info2.getShowType() == 4) {
            return -1;
        }
        // A higher rank sorts first.
        if (info1.getRank() < info2.getRank()) {
            return 1;
        }
        if (info1.getRank() > info2.getRank()) {
            return -1;
        }
        return 0;
    }
}
