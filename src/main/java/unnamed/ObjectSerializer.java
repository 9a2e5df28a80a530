/*
 * Serializes an object to a JSON string by first converting it through an ordered list of
 * converters, then quoting simple values or wrapping collections and maps in JsonArray or
 * JsonObject. A result of any other type throws IllegalArgumentException, as does an object no
 * converter handles.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ObjectSerializer
{

    /**
     * Order sets precedence: convert takes the first non-null result from a converter that accepts
     * the class, so the reflective converter at the end acts as the fallback.
     */
    public static List<ObjectResolver> converters = new ArrayList<ObjectResolver>();

    static
    {
        converters.add(new IdentityConverter());
        converters.add(new EnumConverter());
        converters.add(new DateConverter());
        converters.add(new StringConverter());
        converters.add(new CollectionTypeAdapter());
        converters.add(new NumberConverter());
        converters.add(new ReflectiveObjectConverter());
    }


    public static String serialize(Object object)
    {
        if (object == null)
        {
            return null;
        }

        Object serializable = convert(object);
        if (TypeUtil.isSimpleType(serializable.getClass()))
        {
            return JsonObject.quote(serializable.toString());
        }
        else if (Collection.class.isAssignableFrom(serializable.getClass()))
        {
            // Casts to List, so a converted Collection that is not a List throws
            // ClassCastException.
            return new JsonArray((List) serializable).toString();
        }
        else if (Map.class.isAssignableFrom(serializable.getClass()))
        {
            return new JsonObject((Map) serializable).toString();
        }

        throw new IllegalArgumentException("Unsupported Class : " + serializable.getClass());
    }

    public static Object convert(Object object)
    {
        Object result;
        if (object == null)
        {
            return null;
        }
        for (ObjectResolver converter : converters)
        {
            if (converter.canConvert(object.getClass()))
            {
                // A null result moves on to the next converter rather than ending the search.
                if ((result = converter.resolve(object)) != null)
                {
                    return result;
                }
            }
        }
        throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
    }

}
