package unnamed;

import java.lang.reflect.Type;

/**
 * Pairs a reflected type with raw bytes. Both are stored exactly as passed, with the array held by
 * reference.
 */
public abstract class TypedByteBody implements ValueProvider {

    /**
     * Object type.
     */
    public Type type;

    /**
     * Object payload.
     */
    public byte[] bytes;

    /**
     * TypedByteBody constructor.
     *
     * @param type  object type
     * @param bytes object payload
     */
    public TypedByteBody(Type type, byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
    }
}
