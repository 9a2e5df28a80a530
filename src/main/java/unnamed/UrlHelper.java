package unnamed;

import android.text.TextUtils;

/**
 * Makes a page address loadable: surrounding blanks are dropped and an address without a scheme
 * ("www.example.com/a") is taken as http.
 */
public class UrlHelper {

    public static String normalize(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String trimmed = url.trim();
        if (trimmed.contains("://") || trimmed.startsWith("javascript:") || trimmed.startsWith("about:")
                || trimmed.startsWith("file:") || trimmed.startsWith("data:")) {
            return trimmed;
        }
        return "http://" + trimmed;
    }
}
