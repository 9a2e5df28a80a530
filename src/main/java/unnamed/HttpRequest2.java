/*
 * Describes one HTTP request: its URL, headers, form params, raw body, content type and multipart
 * flag. The fields are public and mutable, and the accessors read and write them directly.
 * Equality and hashing key on the "id" param and the URL, and equality also compares the body.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

final public class HttpRequest2 extends CompletableTarget
{
    public final String getParam(String paramName) {
        // params can be nulled through the public field, so reads return null instead of throwing.
        if (params == null)
            return null;
        return params.get(paramName);
    }

    public final void setBody(byte[] data) {
        body = data;
    }

    public final String getUrl() {
        return url;
    }

    public final void addHeader(Header header) {
        headers.add(header);
    }

    public HttpRequest2(String url) {
        this.url = url;
        headers = new ArrayList<Header>();
        params = new HashMap<String, String>();
        // The default is form encoding; setContentType replaces it.
        contentType = "application/x-www-form-urlencoded";
    }

    public final void putParam(String paramName, String value) {
        // Recreates the map if the public field was set to null.
        if (params == null)
            params = new HashMap<String, String>();
        params.put(paramName, value);
    }

    public final byte[] getBody() {
        return body;
    }

    public String url;
    public byte[] body;

    public String contentType;
    public ArrayList<Header> headers;

    public Map<String, String> params;
    public boolean multipart;

    public final void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    public final boolean isMultipart() {
        return multipart;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final ArrayList<Header> getHeaders() {
        return headers;
    }

    public final String getContentType() {
        return contentType;
    }

    @Override
    public final String toString() {
        return String.format("Url : %s,HttpHeader: %s", url, headers);
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // The body is left out of the hash, which stays consistent with equals because equal
        // requests share id and URL. Example: id "7" and URL u give 31 * (31 + "7".hashCode()) +
        // u.hashCode().
        if (params != null && params.get("id") != null)
            result = prime * result + params.get("id").hashCode();
        result = prime * result + ((url == null) ? 0 : url.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        HttpRequest2 other = (HttpRequest2) obj;
        String id = getParam("id");
        String otherId = other.getParam("id");
        // A null id matches only another null id.
        if (id == null ? otherId != null : !id.equals(otherId))
            return false;
        if (body == null) {
            if (other.body != null)
                return false;
        } else if (!Arrays.equals(body, other.body))
            return false;
        if (url == null) {
            if (other.url != null)
                return false;
        } else if (!url.equals(other.url))
            return false;
        return true;
    }
}
