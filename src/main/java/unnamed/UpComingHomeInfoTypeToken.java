package unnamed;

import com.fenrelor.syb.model.UpComingHomeInfo;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type of the UpComingHomeInfo answer that UpComingHomeCallback parses.
 */
public class UpComingHomeInfoTypeToken extends TypeToken<UpComingHomeInfo> {

    public final UpComingHomeCallback owner;

    public UpComingHomeInfoTypeToken(UpComingHomeCallback owner) {
        this.owner = owner;
    }
}
