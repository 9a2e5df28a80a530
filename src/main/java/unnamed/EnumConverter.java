/*
 * Two-way enum mapping: resolve turns a constant into its name, convert looks that name up again
 * in the target enum class, and canConvert accepts any Enum subclass.
 */
package unnamed;

import java.lang.reflect.Type;

public final class EnumConverter implements ValueConverter, ObjectResolver {
    @Override
    public final Object resolve(Object value) {
        return ((Enum) value).name();
    }

    @Override
    public final Object convert(Object value, Type type) {
        // type must be an enum Class and the string an exact constant name; otherwise Enum.valueOf
        // throws IllegalArgumentException, and a type that is not a Class fails the cast.
        return Enum.valueOf((Class) type, value.toString());
    }

    @Override
    public final boolean canConvert(Class<?> clazz) {
        return Enum.class.isAssignableFrom(clazz);
    }
}
