/*
 * Carries out the HTTP service's GET and POST calls through HttpClient. Each call decodes the
 * response bytes into a String and turns any failure into HttpServiceException.
 */
package unnamed;

import java.util.Map;

public class HttpTransport extends HttpService {

    @Override
    public String getRequest(String uri, Map<String, String> headerParams, HttpCallback httpCallback) throws HttpServiceException {
        String result = null;
        try {
            byte[] response = HttpClient.get(uri, headerParams);
            // new String(byte[]) decodes with the platform default charset.
            result = new String(response);
        } catch (Throwable t) {
            // An ApiException keeps its own code. Any other Throwable, including Errors, is
            // reported with code 0 and its message.
            if (t instanceof ApiException) {
                throw new HttpServiceException(((ApiException) t).getCode(), t.getMessage());
            } else {
                throw new HttpServiceException(0, t.getMessage());
            }
        }
        return result;
    }

    @Override
    public String postRequest(String url, byte[] requestBody, Map<String, String> headers, HttpCallback httpCallback) throws HttpServiceException {
        String result = null;
        try {
            byte[] response = HttpClient.request(url, requestBody, headers, "POST", true);
            result = new String(response);
        } catch (Throwable t) {
            // Same mapping as in getRequest: the API code when there is one, otherwise 0.
            if (t instanceof ApiException) {
                throw new HttpServiceException(((ApiException) t).getCode(), t.getMessage());
            } else {
                throw new HttpServiceException(0, t.getMessage());
            }

        }
        return result;
    }
}
