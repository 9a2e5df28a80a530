/*
 * Subclassing TypeToken keeps the generic type ArrayList<ActMsgInfo> available at run time, so
 * Gson can rebuild the cached list with its element type; the fragment is only held.
 */
package unnamed;

import com.fenrelor.syb.client.game.ActivityMsgListFragment;
import com.fenrelor.syb.model.ActMsgInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of the cached activity-message list (ActMsgInfo entries).
 */
public class ActivityMsgLoader extends TypeToken<ArrayList<ActMsgInfo>> {
    public final ActivityMsgListFragment fragment;

    public ActivityMsgLoader(ActivityMsgListFragment fragment) {
        this.fragment = fragment;
    }
}
