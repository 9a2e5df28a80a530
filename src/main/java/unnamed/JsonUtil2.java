/*
 * Turns JSON text into objects of a requested type by trying a fixed chain of converters.
 * parseJson wraps bracketed text in a JsonArray and braced text in a JsonObject, and passes any
 * other trimmed text on as the string itself. convert then asks each converter in list order.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonUtil2 {
    public static List<ValueConverter> converters = new ArrayList<>();

    static {
        converters.add(new IdentityConverter());
        converters.add(new EnumConverter());
        converters.add(new DateConverter());
        converters.add(new MapConverter());
        converters.add(new SetJsonDeserializer());
        converters.add(new CollectionTypeAdapter());
        converters.add(new ArrayConverter());
        converters.add(new ReflectiveObjectConverter());
    }


    /**
     * The first converter that accepts the raw class and returns a non-null value wins, so list
     * order matters. A null result lets the next converter try, and null is returned when none
     * succeeds.
     */
    public static final <T> T convert(Object jsonValue, Type type) {
        for (ValueConverter converter : converters) {
            if (converter.canConvert(TypeUtil.getRawClass(type))) {
                Object obj = converter.convert(jsonValue, type);
                if (obj != null) {
                    return (T) obj;
                }
            }
        }
        return null;
    }

    public static final Object parseJson(String s, Type type) {
        Object jsonValue;
        // Null or empty input returns null before trimming, so text made only of whitespace still
        // reaches convert, as an empty string.
        if (s == null || s.length() == 0)
            return null;

        s = s.trim();

        if (s.startsWith("[") && s.endsWith("]")) {
            jsonValue = new JsonArray(s);
        } else if (s.startsWith("{") && s.endsWith("}")) {
            jsonValue = new JsonObject(s);
        } else {
            return convert(s, type);
        }

        return convert(jsonValue, type);
    }
}
