/*
 * Converts between objects and field maps by reflection. resolve goes from the object's class up
 * to Object and converts each non-null field value with ObjectSerializer.convert, storing it by
 * field name in a name-sorted TreeMap. convert does the reverse for a KeyValueMap: it instantiates
 * the target class and sets each field named by a key through JsonUtil2.convert. Any throwable in
 * either direction is rethrown through sneakyThrow. canConvert accepts every type.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class ReflectiveObjectConverter implements ValueConverter, ObjectResolver {

    // Collects the converted non-null field values of the whole class hierarchy, skipping the outer-instance reference.
    @Override
    public final Object resolve(Object object) {
        try {
            Map<String, Object> serializedObject = new TreeMap<>();
            Class<?> cls = object.getClass();
            while (true) {
                Field[] fields = cls.getDeclaredFields();
                if (cls.equals(Object.class)) {
                    return serializedObject;
                }
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        Object fieldObject = null;
                        // this$0 is the name javac gives an inner class's reference to its
                        // enclosing instance. Skipping it keeps the outer object out of the map.
                        if (field != null && object != null && !"this$0".equals(field.getName())) {
                            boolean isAccessible = field.isAccessible();
                            field.setAccessible(true);
                            Object value = field.get(object);
                            if (value != null) {
                                field.setAccessible(isAccessible);
                                fieldObject = ObjectSerializer.convert(value);
                            }
                        }
                        // Fields whose value or converted value is null are left out. A subclass
                        // field shadowed by a same-named superclass field is overwritten by the
                        // superclass value when that value is non-null, because superclasses are
                        // visited later.
                        if (fieldObject != null)
                            serializedObject.put(field.getName(), fieldObject);
                    }
                }
                cls = cls.getSuperclass();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates an instance of the given class and fills its fields from a {@link KeyValueMap}.
     *
     * @param object
     *            the map holding the field values.
     * @param returnType
     *            the class to instantiate.
     */
    @Override
    public final Object convert(Object object, Type returnType) {
        try {
            // Only exact KeyValueMap instances are handled. Subclasses and any other type give
            // null.
            if (!object.getClass().equals(KeyValueMap.class)) {
                return null;
            }
            KeyValueMap map = (KeyValueMap) object;
            // returnType must be a plain Class whose no-arg constructor newInstance can call. A
            // ParameterizedType fails this cast, and that failure is rethrown.
            Class<?> cls = (Class<?>) returnType;
            Object obj = cls.newInstance();
            for (; !cls.equals(Object.class); cls = cls.getSuperclass()) {
                Field[] fields = cls.getDeclaredFields();
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        String name = field.getName();
                        // The generic type, not the raw class, is passed, so element types such as
                        // the String in List<String> reach JsonUtil2.
                        Type type = field.getGenericType();
                        // Fields without a matching key keep the values the constructor gave them.
                        // Static fields are set as well when a key matches.
                        if (map.hasKey(name)) {
                            field.setAccessible(true);
                            field.set(obj, JsonUtil2.convert(map.getValue(name), type));
                        }
                    }
                }
            }
            return obj;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean canConvert(Class<?> type) {
        return true;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(...) so the compiler sees the path end. The throw inside
        // always fires first, so nothing is ever returned.
        throw (T) thrown;
    }
}
