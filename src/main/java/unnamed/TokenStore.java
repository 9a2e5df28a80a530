/*
 * Holds process-wide token strings and a per-key token cache as static state, with reads and bulk
 * updates synchronized on the class. setBasicTokens and setAllTokens overwrite the fields from a
 * token object, snapshot copies them into a FullToken, and reset empties everything. isCacheValid
 * judges whether a saved token is still fresh from a save time and an interval read through
 * TokenPrefs.
 */
package unnamed;

import android.text.TextUtils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class TokenStore {
    public static synchronized void init() {

    }
    /**
     * Keys are the prefix apdidTokenCache plus the caller's token, so getCachedToken and
     * putCachedToken must build them the same way.
     */
    public static Map<String, String> tokenCache = new HashMap<>();
    public static String apdid = "";
    public static String apdidToken = "";
    public static String dynamicKey = "";
    public static String dynamicToken = "";
    public static String clientKey = "";

    /**
     * Returns an empty string both when the key is absent and when its value is empty, so callers
     * can't tell those cases apart.
     */
    public static synchronized String getCachedToken(String saveToken) {
        String key = "apdidTokenCache" + saveToken;
        if (tokenCache.containsKey(key)) {
            String cacheVal = tokenCache.get(key);
            if (!TextUtils.isEmpty(cacheVal)) {
                return cacheVal;
            }
        }
        return "";
    }

    /**
     * Replaces any earlier entry for originToken; a null appToken is stored as is and later reads
     * back as empty.
     */
    public static synchronized void putCachedToken(String originToken, String appToken) {
        String key = "apdidTokenCache" + originToken;
        if (tokenCache.containsKey(key)) {
            tokenCache.remove(key);
        }
        tokenCache.put(key, appToken);
    }

    /**
     * Updates only apdid, apdidToken and clientKey, so dynamicKey and dynamicToken keep their
     * previous values; a null argument changes nothing.
     */
    public static synchronized void setBasicTokens(BasicToken basicToken) {
        if (basicToken != null) {
            apdid = basicToken.getApdid();
            apdidToken = basicToken.getApdidToken();
            clientKey = basicToken.getClientKey();
        }
    }

    /**
     * A null argument is ignored; otherwise all five fields are overwritten.
     */
    public static synchronized void setAllTokens(FullToken allToken) {
        if (allToken != null) {
            apdid = allToken.getApdid();
            apdidToken = allToken.getApdidToken();
            dynamicKey = allToken.getDynamicKey();
            dynamicToken = allToken.getDynamicToken();
            clientKey = allToken.getClientKey();
        }
    }

    public static synchronized boolean isCacheValid(Context context, String saveToken) {
        // one day unless a non-negative interval is configured
        long duration = 86400000L;
        try {
            long apdidTokenCacheTime = TokenPrefs.getCacheInterval(context);
            // A negative configured interval, or a failure while reading it, keeps the one-day
            // default.
            if (apdidTokenCacheTime >= 0) {
                duration = apdidTokenCacheTime;
            }
        } catch (Throwable t) {
        }
        try {
            // Math.abs lets a future save time count as fresh too: a time 1000 ms ahead with the
            // default interval gives 1000 < 86400000, so this returns true.
            if (Math.abs(System.currentTimeMillis() - TokenPrefs.getTokenSaveTime(context, saveToken)) < duration) {
                return true;
            }
        } catch (Throwable t) {
            // Errors reading the save time are logged, and the cache is then treated as stale.
            ErrorLogger.log(t);
        }
        return false;
    }

    public static synchronized String getApdid() {
        return apdid;
    }

    public static void setApdid(String str) {
        apdid = str;
    }

    public static synchronized String getApdidToken() {
        return apdidToken;
    }

    public static void setApdidToken(String str) {
        apdidToken = str;
    }

    public static synchronized String getDynamicKey() {
        return dynamicKey;
    }

    public static void setClientKey(String str) {
        clientKey = str;
    }

    public static synchronized String getDynamicToken() {
        return dynamicToken;
    }

    public static void setDynamicKey(String str) {
        dynamicKey = str;
    }

    public static synchronized String getClientKey() {
        return clientKey;
    }

    public static void setDynamicToken(String str) {
        dynamicToken = str;
    }

    public static synchronized FullToken snapshot() {
        // FullToken's constructor receives clientKey third, before the dynamic pair.
        return new FullToken(apdid, apdidToken, clientKey, dynamicKey, dynamicToken);
    }

    public static synchronized void reset() {
        // Clears the cache as well as the five fields.
        tokenCache.clear();
        apdid = "";
        apdidToken = "";
        dynamicKey = "";
        dynamicToken = "";
        clientKey = "";
    }
}
