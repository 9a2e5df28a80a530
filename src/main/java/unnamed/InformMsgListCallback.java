/*
 * A Gson TypeToken capturing ArrayList<InformMsgInfo>, so a JSON array can be parsed with its
 * element type. It also holds the fragment.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.client.game.InformMsgListFragment;
import com.fenrelor.syb.model.InformMsgInfo;

import java.util.ArrayList;

public class InformMsgListCallback extends TypeToken<ArrayList<InformMsgInfo>> {
    public final InformMsgListFragment fragment;

    public InformMsgListCallback(InformMsgListFragment fragment) {
        this.fragment = fragment;
    }
}
