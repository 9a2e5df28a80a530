package unnamed;

/**
 * Plain holder. Its accessors read and write the fields without any checks.
 */
public abstract class PropertyHolder {
    public Object data;
    public RequestParams source;
    public int index;
    public long timestamp;

    public Object getData() {
        return data;
    }

    public RequestParams getSource() {
        return source;
    }

    /**
     * The request this result answers (the same object as getSource).
     */
    public RequestParams getRequest() {
        return source;
    }

    public int getIndex() {
        return index;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The reply's server time, which is what the timestamp holds.
     */
    public long getServerTime() {
        return timestamp;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setSource(RequestParams source) {
        this.source = source;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
