package unnamed;

import org.aspectj.runtime.internal.Conversions;

/**
 * Boxing of the woven methods' arguments (AspectJ closures carry them as Object[]), over AspectJ's
 * Conversions.
 */
public final class ArgUtil {

    private ArgUtil() {
    }

    public static Object toObject(int value) {
        return Conversions.intObject(value);
    }

    public static Object toObject(long value) {
        return Conversions.longObject(value);
    }

    public static Object toObject(float value) {
        return Conversions.floatObject(value);
    }

    public static Object toObject(double value) {
        return Conversions.doubleObject(value);
    }

    public static Object toObject(boolean value) {
        return Conversions.booleanObject(value);
    }

    public static Object intObject(int value) {
        return Conversions.intObject(value);
    }

    public static int unbox(Object value) {
        return Conversions.intValue(value);
    }

    public static int intValue(Object value) {
        return Conversions.intValue(value);
    }

    public static int asInt(Object value) {
        return Conversions.intValue(value);
    }

    public static int toInt(Object value) {
        return Conversions.intValue(value);
    }

    public static long toLong(Object value) {
        return Conversions.longValue(value);
    }

    public static long longValue(Object value) {
        return Conversions.longValue(value);
    }

    public static float toFloat(Object value) {
        return Conversions.floatValue(value);
    }

    public static boolean toBoolean(Object value) {
        return Conversions.booleanValue(value);
    }
}
