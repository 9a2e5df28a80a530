/*
 * Builds API requests whose relative URLs are resolved against the SDK base URL and whose
 * parameters carry a device id. Every constructor and setRequestUrl apply the same rule: a URL
 * starting with "http" (so "https" too) is kept as given, and anything else is appended to
 * ServerUrls.getSdkBaseUrl() with no separator added. buildParams extends whatever map the parent
 * builds.
 */
package unnamed;

import com.fenrelor.syb.app.App;

import java.lang.reflect.Type;
import java.util.Map;

public class ApiRequest2<T> extends RequestParams {

    public ApiRequest2(
            int method,
            String url,
            Object requestBody,
            Type payloadClass,
            Map<String, String> params) {
        // Plain concatenation: "user/info" only becomes a full address if the base URL already
        // ends with a slash. A null url throws before the parent constructor runs.
        super(
                method,
                url.startsWith("http") ? url : ServerUrls.getSdkBaseUrl() + url,
                requestBody, payloadClass, params);
    }

    public ApiRequest2(
            int method,
            String url,
            Type payloadClass,
            Map<String, String> params,
            ResultCallback5 resultCallback) {
        super(method,
                url.startsWith("http") ? url : ServerUrls.getSdkBaseUrl() + url,
                payloadClass, params, resultCallback);
    }

    public ApiRequest2(
            int method,
            String url,
            Object requestBody,
            Type payloadClass,
            Map<String, String> params,
            ResultCallback5 callback) {
        super(method,
                url.startsWith("http") ? url : ServerUrls.getSdkBaseUrl() + url,
                requestBody, payloadClass, params, callback);
    }

    public ApiRequest2(
            int method,
            String url,
            Type payloadClass,
            Map<String, String> params) {
        super(method,
                url.startsWith("http") ? url : ServerUrls.getSdkBaseUrl() + url,
                payloadClass, params);
    }

    @Override
    public Map<String, String> buildParams(boolean needEncrypt) {
        // The parent builds the map for the given needEncrypt flag; devId is put into that map
        // afterwards.
        Map<String, String> requestParams = super.buildParams(needEncrypt);
        requestParams.put("devId", DeviceUtil.getDeviceId(App.getInstance()));
        AccountApi accountApi = ServiceLocator.get(AccountApi.class);
        // When the parent supplied channelID, its value is copied under channelId as well, and
        // both keys stay in the map.
        if (requestParams.containsKey("channelID")) {
            requestParams.put("channelId", requestParams.get("channelID"));
        }
        return requestParams;
    }

    @Override
    public void setRequestUrl(String requestUrl) {
        // Uses the same rule as the constructors, so a URL set after construction is also resolved
        // against the base URL.
        super.setRequestUrl(requestUrl.startsWith("http") ? requestUrl : ServerUrls.getSdkBaseUrl() + requestUrl);
    }
}
