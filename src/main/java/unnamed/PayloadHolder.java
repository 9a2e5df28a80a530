/*
 * Mutable holder pairing a string tag with a byte payload; only the tag has a setter.
 */
package unnamed;

/**
 * 持有数据
 */
public class PayloadHolder {
    public String tag;
    public byte[] payload;

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final byte[] getPayload() {
        return this.payload;
    }
}
