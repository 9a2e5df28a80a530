/*
 * Holds the settings for opening a web page, built either from a plain URL or from an Intent's
 * extras. In both cases the URL is trimmed and stripped of trailing slashes. The two constructors
 * differ in their defaults: from a URL, gameId is 0 and goBackForce is false; from an Intent, a
 * missing gameId becomes -1 and a missing go_back_force becomes true.
 */
package unnamed;

import android.content.Intent;

public class WebParams {
    /**
     * Computed once, when the class loads, from CouponTimeStore.isEnabled; later changes to that
     * flag do not affect it.
     */
    public static int defaultWebType = CouponTimeStore.isEnabled() ? 2 : 1;
    public boolean allowDownload;
    public String bundleId;
    public String content;
    public int fromType = 0;
    public int gameId;
    public boolean goBackForce;
    public int recruitId;
    public String recruitServer;
    public boolean rightButton;
    public String url = "";
    public int webType = 1;
    public boolean valid;

    public final void normalizeUrl() {
        if (url != null) {
            url = url.trim();
            // For example, " a/b// " becomes "a/b", and a URL made only of slashes ends up empty.
            while (url.endsWith("/")) {
                Logger2.debug("config: ", "remove '/' for %s", url);
                url = url.substring(0, url.length() - 1);
            }
        }
    }

    public WebParams(String url) {
        this.gameId = 0;
        this.recruitId = 0;
        this.allowDownload = false;
        this.rightButton = false;
        this.webType = defaultWebType;
        this.url = url;
        normalizeUrl();
        this.recruitServer = "";
        this.content = "";
        this.goBackForce = false;
        this.valid = true;
    }

    public WebParams(Intent intent) {
        this.bundleId = intent.getStringExtra("bundleId");
        this.fromType = intent.getIntExtra("fromType", 0);
        this.webType = intent.getIntExtra("webType", defaultWebType);
        this.gameId = intent.getIntExtra("gameId", -1);
        this.recruitId = intent.getIntExtra("recruitId", 0);
        this.allowDownload = intent.getBooleanExtra("allowDownload", false);
        this.rightButton = intent.getBooleanExtra("rightButton", false);
        // Null when the extra is missing, in which case normalizeUrl leaves it null.
        this.url = intent.getStringExtra("url");
        normalizeUrl();
        // recruitServer and content may be null here, whereas the URL constructor sets both to "".
        this.recruitServer = intent.getStringExtra("recruitServer");
        this.content = intent.getStringExtra("content");
        this.goBackForce = intent.getBooleanExtra("go_back_force", true);
        this.valid = true;
    }
}
