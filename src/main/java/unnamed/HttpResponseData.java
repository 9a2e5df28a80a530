package unnamed;

import java.util.List;

import org.apache.http.Header;

/**
 * Holds a response value, its headers and a success flag.
 */
public final class HttpResponseData {
    /**
     * success and headers have no setters here; they are written through the public fields.
     */
    public boolean success;
    public String value;
    public List<Header> headers;

    /**
     * Get the value of {@link #value}
    */
    public final String getValue() {
        return this.value;
    }

    /**
     * Set the value of {@link #value}
    */
    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Get the value of {@link #headers}
    */
    public final List<Header> getHeaders() {
        return this.headers;
    }

    /**
     * Get the value of {@link #success}
    */
    public final boolean isSuccess() {
        return this.success;
    }

}
