/*
 * Captures the generic type List<GameInfo> for Gson through a TypeToken subclass, and keeps the
 * fragment passed in.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;
import com.fenrelor.syb.model.GameInfo;

import java.util.List;

public class InstalledGameCallback extends TypeToken<List<GameInfo>> {
    public final InstalledGameFragment fragment;

    public InstalledGameCallback(InstalledGameFragment fragment) {
        this.fragment = fragment;
    }
}
