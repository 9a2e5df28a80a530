/*
 * Forwards WebView events to a WebViewBridge. Resource loads go to its onPageStarted, page starts
 * to onReceivedIcon with the favicon, and finishes and errors to the matching methods. URL
 * overrides go to handleUrl. SSL errors are decided here, and request interception is left to the
 * default.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.annotation.Nullable;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientAdapter
  extends WebViewClient
{
  public WebViewBridge listener;
  
  public WebViewClientAdapter(WebViewBridge listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void onLoadResource(WebView view, String url)
  {
    // WebView calls this for every resource a page loads, so the bridge's onPageStarted can fire
    // many times per page.
    this.listener.onPageStarted(url);
  }
  
  @Override
  public void onPageFinished(WebView view, String url)
  {
    this.listener.onPageFinished(url);
  }
  
  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    // The favicon can be null at this point.
    this.listener.onReceivedIcon(url, favicon);
  }
  
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    this.listener.onReceivedError(errorCode, description, failingUrl);
  }
  
  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Certificate errors are only ignored against the debug service
    if (ServiceLocator.get(NetworkStatus.class).isDebugService()) {
      handler.proceed();
    } else {
      handler.cancel();
    }
  }

  @Override
  @Nullable
  public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
  {
    // The default returns null, so the WebView fetches the resource itself.
    return super.shouldInterceptRequest(view, request);
  }
  
  @Override
  @Nullable
  public WebResourceResponse shouldInterceptRequest(WebView view, String url)
  {
    return super.shouldInterceptRequest(view, url);
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // True from handleUrl stops the WebView from loading the URL; false lets it load as usual.
    return this.listener.handleUrl(url);
  }
}
