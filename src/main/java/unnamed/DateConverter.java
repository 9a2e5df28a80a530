/*
 * Two-way Date mapping: resolve turns a Date into epoch milliseconds as a Long, convert builds a
 * Date back from such a Long, and canConvert accepts Date and any subclass.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateConverter implements ValueConverter, ObjectResolver {
    @Override
    public final Object resolve(Object value) {
        return ((Date) value).getTime();
    }

    @Override
    public final Object convert(Object value, Type type) {
        // The cast needs a Long; a null value throws on unboxing instead of giving a Date.
        return new Date((Long) value);
    }

    @Override
    public final boolean canConvert(Class<?> type) {
        return Date.class.isAssignableFrom(type);
    }
}
