/*
 * Keeps a byte array in the inherited payload field, together with its owning StringStore, an int
 * type and a tag, all fixed at construction; timestamp, size and title stay zero or null until
 * their setters run.
 */
package unnamed;

public final class ByteArrayPayload extends PayloadHolder {
    public long timestamp;
    public long size;
    public String title;
    public StringStore owner;
    public String tag;
    public int type;

    public ByteArrayPayload(StringStore stringStore, int type, String tag, byte[] data) {
        this.owner = stringStore;
        this.type = type;
        this.tag = tag;
        this.payload = data;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final StringStore getOwner() {
        return this.owner;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
