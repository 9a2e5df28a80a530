package unnamed;

import org.json.JSONException;

/**
 * Converter for the stored consignee info (request 506): the reply's data is the PrizeInfo
 * itself; an empty reply ("null" or blank) becomes an empty object so a user with no address
 * gets an empty PrizeInfo instead of a parse failure.
 */
public class RecordUserAddrCallback implements JsonConverter {
    public final ActManager manager;

    public RecordUserAddrCallback(ActManager manager) {
        this.manager = manager;
    }

    @Override
    public String convert(String orig) throws H5Exception, JSONException {
        if (StringUtils2.isEmpty(orig) || "null".equals(orig.trim())) {
            return "{}";
        }
        return orig;
    }
}
