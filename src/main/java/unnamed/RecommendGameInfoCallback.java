package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.RecommendGameInfoList;

/**
 * Adds no behaviour beyond TypeToken; it only holds the manager.
 */
public class RecommendGameInfoCallback extends TypeToken<RecommendGameInfoList> {
    public final GameManager callback;

    public RecommendGameInfoCallback(GameManager callback) {
        this.callback = callback;
    }
}
