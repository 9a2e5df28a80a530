/*
 * A Gson TypeToken subclass that captures the generic type List<H5AnnouncementInfo> for parsing,
 * and keeps the manager it was made for.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.H5AnnouncementInfo;

import java.util.List;

public class AnnouncementListTask extends TypeToken<List<H5AnnouncementInfo>> {

    public final H5gManager loader;

    public AnnouncementListTask(H5gManager h5gManager) {
        loader = h5gManager;
    }

}
