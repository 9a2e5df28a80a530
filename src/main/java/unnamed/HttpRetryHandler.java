/*
 * Retry policy for the Apache HTTP client: it allows another try only while fewer than three
 * executions have happened, and only when the server dropped the connection without answering or a
 * socket or SSL error reports a broken pipe.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketException;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * Desc：自定义的http请求重试策略 <br>
 */
public class HttpRetryHandler implements HttpRequestRetryHandler {
    /**
     * 重试策略
     */
    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext httpContext) {
        // The client's count includes the first attempt, so this allows at most two retries.
        if (executionCount >= 3) {
            // 如果超过最大重试次数, 那么就不要继续了
            return false;
        }

        if (exception instanceof NoHttpResponseException) {
            // 如果服务器丢掉了连接，那么就重试
            return true;
        }

        if ((exception instanceof SocketException || exception instanceof SSLException)) {
            // Other socket or SSL errors, such as a reset connection or a failed handshake, fall
            // through and are not retried.
            if (exception.getMessage() != null && exception.getMessage().contains("Broken pipe")) {
                return true;
            }
        }

        // Every other IOException, timeouts included, stops at once.
        return false;
    }
}
