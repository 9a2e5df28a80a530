package unnamed;

import com.fenrelor.syb.model.RecommendGameInfoList;

/**
 * Parses /app/getpromotegamelist into RecommendGameInfoList.
 */
public class RecommendGameCallback extends DataParseCallback {

    public final GameManager host;

    public RecommendGameCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, RecommendGameInfoList.class);
        this.host = host;
    }
}
