/*
 * Turns a result string of semicolon-separated key={value} pairs into a map, falling back to a
 * canceled-status map when parsing throws.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ResultParser {
    public static Map<String, String> parseResult(String sign) {
        ResultStatus mResult = ResultStatus.fromCode(ResultStatus.CANCELED.code);
        Map<String, String> mm = new HashMap<>();
        mm.put("resultStatus", Integer.toString(mResult.code));
        mm.put("memo", mResult.memo);
        mm.put("result", "");
        // The default map is discarded on success; on any Throwable the error is logged and the
        // map is returned with resultStatus and memo from the canceled status and an empty result.
        try {
            mm = parseKeyValues(sign);
        } catch (Throwable e) {
            TraceLogger.log("biz", "FormatResultEx", e);
        }
        return mm;
    }

    // Parses strings of the form key={value};key={value}
    public static Map<String, String> parseKeyValues(String str) {
        String tStr[] = str.split(";");
        Map<String, String> tM = new HashMap<>();
        for (String aTStr : tStr) {
            // "a={1};b={x}" gives a→1 and b→x. The value ends at the segment's last '}', and a
            // segment without "={" makes substring throw.
            String key = aTStr.substring(0, aTStr.indexOf("={"));
            tM.put(key, aTStr.substring(aTStr.indexOf(key + "={") + (key + "={").length(), aTStr.lastIndexOf("}")));
        }
        return tM;
    }
}
