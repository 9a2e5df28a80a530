/*
 * Converts a parsed JSON array into a HashSet. Each element is turned into the set's declared
 * element type through the shared JSON converter. canConvert accepts any Set type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

/**
 * Set类型json数据转换
 *
 */
public final class SetJsonDeserializer implements ValueConverter {

    @Override
    public Object convert(Object jsonString, Type targetType) {
        Set<Object> result = new HashSet<Object>();
        // Only an exact YDa instance is converted; anything else, a subclass included, yields
        // null.
        if (jsonString.getClass().equals(YDa.class)) {
            YDa jsonArray = (YDa)jsonString;
            Type type = Object.class;
            if (targetType instanceof ParameterizedType) {
                // For Set<Integer> the elements become Integer, and a raw Set leaves them as
                // Object; values equal after conversion collapse into one entry.
                type = ((ParameterizedType)targetType).getActualTypeArguments()[0];
            }

            for (int i = 0; i < jsonArray.size(); i++) {
                Object convertedItem = JsonUtil2.convert(jsonArray.get(i), type);
                result.add(convertedItem);
            }

            return result;
        } else {
            return null;
        }
    }

    @Override
    public boolean canConvert(Class<?> clazz) {
        return Set.class.isAssignableFrom(clazz);
    }
}
