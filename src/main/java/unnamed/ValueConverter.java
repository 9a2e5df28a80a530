package unnamed;

import java.lang.reflect.Type;

/**
 * {@link ValueConverter} an interface that helps in converting a value into a given type.
 */
public interface ValueConverter {

    /**
     * Returns whether the given {@link Class} can be converted by this converter.
     */
    public boolean canConvert(Class<?> key);

    public Object convert(Object value, Type type);

}
