package unnamed;

import com.fenrelor.syb.volley1.utils.ByteUtils;

/**
 * Turns a request's description into a disk-cache key (MD5 hex), so equal requests share an entry.
 */
public final class CacheKeyEncoder {

    public static String encode(String text) {
        return text == null ? null : ByteUtils.generateMd5(text);
    }

    private CacheKeyEncoder() {
    }
}
