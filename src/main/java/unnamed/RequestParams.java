package unnamed;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * One request for RequestManager2: its api id (the id screens filter results on), URL, parameters,
 * optional body, the type its payload is parsed into and an optional per-request callback. Without a
 * callback the result is broadcast through EventCenter, to the requesting object's class only when
 * one was given (owner), else to every IRequestResultEvent handler. enabled: the last response is
 * cached on disk and replayed first.
 */
public class RequestParams {

    public int apiId;
    public String requestUrl;
    public Object requestBody;
    /** Class name of the object that made the request (EventCenter owner filter), or null. */
    public String owner;
    public Type payloadClass;
    public Map<String, String> params;
    public ResultCallback5 listener;
    public boolean enabled = true;
    public boolean autoRetry;

    public RequestParams(int apiId, String url, Type payloadClass) {
        this(apiId, url, null, payloadClass, null, null);
    }

    public RequestParams(int apiId, String url, Type payloadClass, Map<String, String> params) {
        this(apiId, url, null, payloadClass, params, null);
    }

    public RequestParams(int apiId, String url, Object owner, Type payloadClass, Map<String, String> params) {
        this(apiId, url, owner, payloadClass, params, null);
    }

    public RequestParams(int apiId, String url, Type payloadClass, Map<String, String> params,
                         ResultCallback5 listener) {
        this(apiId, url, null, payloadClass, params, listener);
    }

    public RequestParams(int apiId, String url, Object owner, Type payloadClass,
                         Map<String, String> params, ResultCallback5 listener) {
        this.apiId = apiId;
        this.requestUrl = url;
        this.owner = owner == null ? null : owner.getClass().getName();
        this.payloadClass = payloadClass;
        this.params = params;
        this.listener = listener;
    }

    /**
     * The request's own parameters on top of the common ones (access token, device, channel...).
     */
    public Map<String, String> buildParams(boolean needEncrypt) {
        Map<String, String> result = new HashMap<>();
        Map<String, String> common = ManagerContainer.getReqUrlParams(needEncrypt);
        if (common != null) {
            result.putAll(common);
        }
        if (params != null) {
            result.putAll(params);
        }
        return result;
    }

    public Map<String, String> getParams() {
        return buildParams(false);
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public Object getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(Object requestBody) {
        this.requestBody = requestBody;
    }

    public ResultCallback5 getListener() {
        return listener;
    }

    public Type getType() {
        return payloadClass;
    }

    public int getApiId() {
        return apiId;
    }

    public int getMethod() {
        return apiId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setShouldCache(boolean shouldCache) {
        this.enabled = shouldCache;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    @Override
    public String toString() {
        return "RequestParams{apiId=" + apiId + ", url=" + requestUrl + ", params=" + params
                + ", body=" + requestBody + ", type=" + payloadClass + "}";
    }
}
