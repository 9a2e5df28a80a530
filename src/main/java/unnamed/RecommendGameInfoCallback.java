package unnamed;

import com.fenrelor.syb.model.RecommendGameInfoList;

/**
 * Adds no behaviour beyond Ry; it only holds the manager.
 */
public class RecommendGameInfoCallback extends Ry<RecommendGameInfoList> {
    public final GameManager callback;

    public RecommendGameInfoCallback(GameManager callback) {
        this.callback = callback;
    }
}
