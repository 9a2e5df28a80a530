/*
 * Contract for reading a byte array payload and setting a payload from any object.
 */
package unnamed;

public interface BytesPayload {
    byte[] getPayload();

    void setPayload(Object obj);
}
