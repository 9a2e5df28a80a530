/*
 * Names the kinds of header-bearing stream frames. carriesHeaders is true for SPDY reply and SPDY
 * headers frames, and each of the other predicates matches exactly one constant.
 */
package unnamed;

public enum FrameType {

    SPDY_SYN_STREAM,

    SPDY_REPLY,

    SPDY_HEADERS,

    HTTP_20_HEADERS;

    public boolean isHeaders() {
        return this == SPDY_HEADERS;
    }

    public boolean isReply() {
        return this == SPDY_REPLY;
    }

    public boolean carriesHeaders() {
        return this == SPDY_REPLY || this == SPDY_HEADERS;
    }

    public boolean isSynStream() {
        return this == SPDY_SYN_STREAM;
    }
}
