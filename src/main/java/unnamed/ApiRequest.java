package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Request to the main API host. A URL that starts with "http" is kept; any other is a path such as
 * "/game/info" and gets ServerUrls.getApiBaseUrl() in front of it.
 */
public class ApiRequest<T> extends RequestParams {

    public ApiRequest(int apiId, String url, Type payloadClass) {
        super(apiId, withBase(url), payloadClass);
    }

    public ApiRequest(int apiId, String url, Type payloadClass, Map<String, String> params) {
        super(apiId, withBase(url), payloadClass, params);
    }

    public ApiRequest(int apiId, String url, Object owner, Type payloadClass, Map<String, String> params) {
        super(apiId, withBase(url), owner, payloadClass, params);
    }

    public ApiRequest(int apiId, String url, Type payloadClass, Map<String, String> params,
                      ResultCallback5 callback) {
        super(apiId, withBase(url), payloadClass, params, callback);
    }

    public ApiRequest(int apiId, String url, Object owner, Type payloadClass, Map<String, String> params,
                      ResultCallback5 callback) {
        super(apiId, withBase(url), owner, payloadClass, params, callback);
    }

    public static String withBase(String url) {
        return url.startsWith("http") ? url : ServerUrls.getApiBaseUrl() + url;
    }

    @Override
    public void setRequestUrl(String requestUrl) {
        super.setRequestUrl(withBase(requestUrl));
    }
}
