/*
 * Converts between JSON arrays and Java collections. convert builds an empty collection matching
 * the target type and fills it with each array element converted to the declared element type.
 * resolve turns any iterable into an ArrayList of serialized items, and canConvert accepts every
 * Collection type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class CollectionTypeAdapter implements ValueConverter, ObjectResolver {

    /**
     * Branch order decides the result. An interface is checked against HashSet first, so
     * Collection or Set gives a HashSet, SortedSet gives a TreeSet and List gives an ArrayList;
     * AbstractCollection is matched before everything else and gives an ArrayList. A type matched
     * by none of these is built through its no-argument constructor, and any failure there is
     * reported as IllegalArgumentException.
     */
    public static Collection<Object> newCollection(Class<?> clazz, Type valueType) {
        Collection<Object> collection = null;
        if (clazz == AbstractCollection.class) {
            collection = new ArrayList<Object>();
        } else if (clazz.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<Object>();
        } else if (clazz.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<Object>();
        } else if (clazz.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<Object>();
        } else if (clazz.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<Object>();
        } else if (clazz.isAssignableFrom(EnumSet.class)) {
            // The element type is read from the first type argument and used to create an empty
            // EnumSet for that enum.
            Type elementType = valueType instanceof ParameterizedType ? ((ParameterizedType) valueType)
                    .getActualTypeArguments()[0] : Object.class;
            collection = EnumSet.noneOf((Class<Enum>) elementType);
        } else {
            try {
                collection = (Collection<Object>) clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + clazz.getName());
            }
        }
        return collection;
    }

    @Override
    public Object resolve(Object instance) {
        @SuppressWarnings("unchecked")
        Iterable<Object> collection = (Iterable<Object>) instance;
        List list = new ArrayList();
        for (Object item : collection) {
            list.add(ObjectSerializer.convert(item));
        }
        return list;
    }

    @Override
    public Object convert(Object value, Type valueType) {
        // Any value other than a JsonArray yields null rather than an error.
        if (!value.getClass().equals(JsonArray.class)) {
            return null;
        }
        Class<?> rawType = TypeUtil.getRawType(valueType);

        JsonArray jsonArray = (JsonArray) value;

        Collection<Object> collection = newCollection(rawType, valueType);

        // Each item is converted to the element type, so a raw collection type with no type
        // argument is rejected.
        if (valueType instanceof ParameterizedType) {
            Type elementType = (Type) ((ParameterizedType) valueType).getActualTypeArguments()[0];

            for (int i = 0; i < jsonArray.size(); ++i) {
                collection.add(JsonUtil2.convert(jsonArray.get(i), elementType));
            }
        } else {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }

        return collection;
    }

    @Override
    public boolean canConvert(Class<?> type) {
        return Collection.class.isAssignableFrom(type);
    }
}
