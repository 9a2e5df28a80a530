/*
 * Records a cookie header for the cookie monitor. The header string is parsed into cookies, and
 * the first cookie whose name equals the monitor's cookieName is copied into the monitor, which is
 * then saved. Nothing happens when there is no monitor.
 */
package unnamed;

import anet.channel.util.ALog;

import java.net.HttpCookie;
import java.util.List;

/**
 * Class for cookie change.
 */
public final class CookieSaveTask implements Runnable {

    public final String cookieString;

    public CookieSaveTask(String newCookie) {
        this.cookieString = newCookie;
    }

    @Override
    public void run() {
        if (CookieUtils.getCookieMonitor() == null) {
            return;
        }
        try {
            // One header string can yield several cookies. A malformed or null string ends in the
            // catch and is only logged.
            List<HttpCookie> cookies = HttpCookie.parse(this.cookieString);
            for (HttpCookie cookie : cookies) {
                if (cookie.getName().equals(CookieUtils.getCookieMonitor().cookieName)) {
                    // set monitor cookie
                    CookieUtils.getCookieMonitor().cookieText = cookie.toString();
                    CookieUtils.getCookieMonitor().domain = cookie.getDomain();
                    CookieUtils.getCookieMonitor().setCookieHeader = this.cookieString;
                    CookieUtils.getCookieMonitor().save();
                    // Stops at the first match, so a later cookie with the same name is ignored.
                    break;
                }
            }
        }
        catch (Exception e) {
            ALog.e("anet.CookieManager", "cookieMonitorSave error.", null, e, new Object[0]);
        }
    }
}
