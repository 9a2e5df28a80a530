package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Numeric codes for the SDK hosts' textual results ("head.result" given as a word rather than a
 * number); RespSdkUnBoxing maps any other word to -1.
 */
public final class ResultCodes {

    public static final Map<String, Integer> codeMap = new HashMap<>();

    static {
        codeMap.put("SUCCESS", 0);
        codeMap.put("success", 0);
        codeMap.put("OK", 0);
        codeMap.put("ok", 0);
    }

    private ResultCodes() {
    }
}
