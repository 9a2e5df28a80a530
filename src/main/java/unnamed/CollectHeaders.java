package unnamed;

import java.util.Locale;
import java.util.Map;

/**
 * Marks a statistics request with the kind of data it carries, so the collect server can file it.
 */
public class CollectHeaders {
    public static final String KEY_COLLECT_TYPE = "collectType";

    public static void addCollectType(Map<String, String> params, CollectType type) {
        if (params != null && type != null) {
            params.put(KEY_COLLECT_TYPE, type.name().toLowerCase(Locale.US));
        }
    }
}
