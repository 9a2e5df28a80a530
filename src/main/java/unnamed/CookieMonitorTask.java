/*
 * Checks whether the cookie held by CookieUtils should have been sent with a request and was not.
 * If so, it commits a CookieMonitorStat with missType 1 through AppMonitor.
 */
package unnamed;

import android.text.TextUtils;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.CookieMonitorStat;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import java.net.HttpCookie;

public final class CookieMonitorTask
  implements Runnable
{
  public final String cookieHeader;
  public final String url;
  
  public CookieMonitorTask(String url, String cookieHeader)
  {
    this.url = url;
    this.cookieHeader = cookieHeader;
  }
  
  @Override
  public final void run()
  {
    // Nothing is checked when no cookie is being monitored.
    if (CookieUtils.getCookie() == null) {
      return;
    }
    try
    {
      // Reports when the monitored cookie applies to this URL's host but is missing from the sent header
      if ((TextUtils.isEmpty(CookieUtils.getCookie().name)) || (!HttpCookie.domainMatches(CookieUtils.getCookie().domain, HttpUrl.parse(this.url).host())) || (TextUtils.isEmpty(this.cookieHeader)) || (this.cookieHeader.contains(CookieUtils.getCookie().name + "="))) {
        return;
      }
      CookieMonitorStat stat = new CookieMonitorStat(this.url);
      stat.cookieName = CookieUtils.getCookie().name;
      stat.cookieText = CookieUtils.getCookie().text;
      stat.setCookie = CookieUtils.getCookie().setCookie;
      stat.missType = 1;
      AppMonitor.getInstance().commitStat(stat);
      return;
    }
    catch (Exception e)
    {
      // Failures in parsing the URL or matching the domain are logged here, not passed out of run.
      ALog.e("anet.CookieManager", "cookieMonitorReport error.", null, e, new Object[0]);
    }
  }
}
