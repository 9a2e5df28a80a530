/*
 * Maps a URL to a protocol constant by checking whether it starts with each scheme, in declaration
 * order.
 */
package unnamed;

import android.text.TextUtils;

public enum JsProtocol {

    None("none"),
    WapPay("js://wappay"),
    Update("js://update"),

    ;

    public String scheme;

    JsProtocol(String scheme) {
        this.scheme = scheme;
    }

    public static JsProtocol fromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return None;
        }
        JsProtocol result = None;
        // The first prefix match wins. None's scheme is also checked, so a url starting with
        // "none" yields None, as an empty or unmatched url does.
        for (JsProtocol protocol : JsProtocol.values()) {
            if (url.startsWith(protocol.scheme)) {
                result = protocol;
                break;
            }
        }
        return result;
    }
}
