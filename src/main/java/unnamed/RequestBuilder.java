/*
 * Reusable builder for RequestInfo. Each setter assigns one field, with -1, null or false meaning
 * unset. build copies the current values into a new RequestInfo, and reset brings every field back
 * to its unset value for the next request.
 */
package unnamed;

public class RequestBuilder {

    public String uri;
    public String key;
    public ImageRequest target;
    public Object tag;
    public RequestDecoder decoder;
    /**
     * -1 marks every numeric field as unset, so a real value of -1 cannot be told apart from
     * unset.
     */
    public long startTime = -1;
    public long endTime = -1;
    public long sizeBytes = -1;
    public long offset = -1;
    public long length = -1;
    public long expires = -1;
    public long deadline = -1;
    public int retryCount = -1;
    public boolean prefetch;
    public boolean noCache;
    public boolean ignoreErrors;

    /**
     * Kept only in the builder: build does not pass state to RequestInfo.
     */
    public int state = -1;

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Puts fields back to their unset values. key and endTime are cleared as well, so they do not
     * carry into the next build().
     */
    public void reset() {
        uri = null;
        key = null;
        target = null;
        tag = null;
        decoder = null;
        startTime = -1;
        endTime = -1;
        sizeBytes = -1;
        offset = -1;
        length = -1;
        expires = -1;
        deadline = -1;
        retryCount = -1;
        prefetch = false;
        noCache = false;
        ignoreErrors = false;
        state = -1;
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public int getState() {
        return state;
    }

    public void setNoCache(boolean noCache) {
        this.noCache = noCache;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public RequestInfo build() {
        // Arguments go in the order key, uri, target and on, not in field order. Each call makes a
        // new object and leaves the builder untouched.
        return new RequestInfo(key, uri, target, tag, decoder, startTime, endTime, sizeBytes, offset, length, expires, deadline, retryCount, prefetch, noCache, ignoreErrors);
    }

    public void setTarget(ImageRequest target) {
        this.target = target;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
    }

    public void setDecoder(RequestDecoder decoder) {
        this.decoder = decoder;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setIgnoreErrors(boolean ignoreErrors) {
        this.ignoreErrors = ignoreErrors;
    }
}
