/*
 * Subclass of Gson's TypeToken whose type argument captures List<H5AnnouncementInfo>, so Gson can
 * parse a JSON array into that list.
 */
package unnamed;

import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the announcement list.
 */
public class AnnouncementListType extends TypeToken<List<H5AnnouncementInfo>> {
    public final AnnouncementCallback owner;

    public AnnouncementListType(AnnouncementCallback owner) {
        this.owner = owner;
    }
}
