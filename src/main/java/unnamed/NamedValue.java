package unnamed;

/**
 * Holds a key and an arbitrary value as a base for BytesPayload types.
 */
public abstract class NamedValue implements BytesPayload {

    public String key;
    public Object value;

    public NamedValue(String name, Object param) {
        key = name;
        value = param;
    }
}
