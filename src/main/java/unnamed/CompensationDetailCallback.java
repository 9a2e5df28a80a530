package unnamed;

import com.fenrelor.syb.model.CompensationInfo;

/**
 * Parses /compensate/detail/get into CompensationInfo.
 */
public class CompensationDetailCallback extends DataParseCallback {

    public final GameManager host;

    public CompensationDetailCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, CompensationInfo.class);
        this.host = host;
    }
}
