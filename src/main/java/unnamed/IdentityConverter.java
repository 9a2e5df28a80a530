/*
 * Passes values through unchanged in both resolve and convert. Only canConvert does any work, by
 * asking TypeUtil whether the class is supported.
 */
package unnamed;

import java.lang.reflect.Type;

public final class IdentityConverter implements KeyValueConverters, ValueProcessors {
    @Override
    public Object resolve(Object o) {
        return o;
    }

    @Override
    public Object convert(Object o, Type type) {
        return o;
    }

    @Override
    public boolean canConvert(Class<?> cls) {
        return TypeUtil.isSupported(cls);
    }
}
