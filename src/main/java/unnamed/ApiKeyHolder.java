/*
 * Holds one API key string as a static constant and returns it through a getter.
 */
package unnamed;

public final class ApiKeyHolder {
    public static final String API_KEY;

    static {
        API_KEY = "YOUR_API_KEY";
    }

    public static final String getApiKey() {
        return API_KEY;
    }
}
