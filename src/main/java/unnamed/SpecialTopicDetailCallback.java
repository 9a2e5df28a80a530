/*
 * Hands the owner and result callback to DataParseCallback with SpecialTopicInfoList.Detail as the
 * type to parse into, and keeps the ActManager that built it.
 */
package unnamed;

import com.fenrelor.syb.model.SpecialTopicInfoList;

/**
 * Parses the answer of /theme/getthemegamelist into a SpecialTopicInfoList.Detail.
 */
public class SpecialTopicDetailCallback extends DataParseCallback {

    public final ActManager host;

    public SpecialTopicDetailCallback(ActManager host, Object owner, ResultCallback5 callback) {
        super(owner, callback, SpecialTopicInfoList.Detail.class);
        this.host = host;
    }
}
