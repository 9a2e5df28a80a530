/*
 * Runnable that repeats a stored JSON request through ManagerContainer.SDKJsonRequest, passing the
 * same URL, type, parameters and callback with the retry count raised by one.
 */
package unnamed;

import java.util.Map;

public class DelayedJsonRequest implements Runnable
{
    public DelayedJsonRequest(ManagerContainer sDKManager, String url, int requestType, Map params, ResultCallback5 resultCallback, int retryCount)
    {
        this.requester = sDKManager;
        this.url = url;
        this.requestType = requestType;
        this.params = params;
        this.callback = resultCallback;
        // Attempts made so far; the repeated call receives this plus one, so 2 becomes 3.
        this.retryCount = retryCount;
    }

    @Override
    public void run()
    {
        // 重试逻辑，重走网络访问，失败重试次数+1
        this.requester.SDKJsonRequest(this.url, this.requestType, this.params, this.callback, this.retryCount + 1);
    }

    public final ManagerContainer requester;
    public final String url;
    public final int requestType;
    public final Map params;
    public final ResultCallback5 callback;
    public final int retryCount;
}
