package unnamed;

import java.lang.ref.SoftReference;
import java.util.StringTokenizer;

/**
 * 描述类成员的基类。
 */
public abstract class MemberDescriptor implements Callback {
    /**
     * Shared by all descriptors. If the first SoftCache cannot be created, caching is switched off
     * for every descriptor from then on.
     */
    public static boolean cacheEnabled = true;

    public static String[] emptyStrings = new String[0];
    public static Class[] emptyClasses = new Class[0];

    /**
     * 成员描述符。
     */
    public String descriptor;
    /**
     * 成员的访问修饰（the access modifiers）。
     */
    public int modifiers = -1;

    public Class clazz;
    public String className;
    /**
     * Fields separated by '-'. getModifiers reads part 0 as hex, getDescriptor reads part 1, and
     * getClazz loads the class named in part 2.
     */
    public String parts;
    public ClassLoader classLoader = null;
    public Cache2 cache;

    /**
     * 基础构造
     *
     * @param modifiers     访问修饰
     * @param descriptor    成员描述符
     * @param clazz         目标类
     */
    public MemberDescriptor(int modifiers, String descriptor, Class clazz) {
        this.modifiers = modifiers;
        this.descriptor = descriptor;
        this.clazz = clazz;
    }

    public Class getClazz() {
        if (clazz == null) {
            // The class is loaded lazily, once, from part 2 through this object's class loader.
            clazz = loadClassPart(2);
        }

        return clazz;
    }

    /**
     * key.text is used as the slot index into a three-slot cache, so it must be 0, 1 or 2.
     */
    public String resolveCached(CacheKey key) {
        String result = null;

        if (cacheEnabled) {
            if (cache != null) {
                result = cache.get(key.text);
            } else {
                try {
                    // The call that creates the cache does not read from it, so the first call
                    // always computes.
                    cache = new SoftCache();
                } catch (Throwable ignore) {
                    cacheEnabled = false;
                }
            }
        }

        if (result == null) {
            result = compute(key);
        }

        // The result is stored even when it was just read from the cache. If the soft reference
        // was cleared, put rebuilds the array.
        if (cacheEnabled)
            cache.put(key.text, result);

        return result;
    }

    /**
     * 取得类载入器。
     * @return the class loader.
     */
    public final ClassLoader getClassLoader2() {
        // Falls back to the loader of this object's runtime class the first time it is needed.
        if (classLoader == null)
            classLoader = getClass().getClassLoader();
        return classLoader;
    }

    /**
     * 取得成员的访问修饰。
     * @return The access modifier flags。
     */
    public int getModifiers() {
        // -1 means the modifiers have not been parsed yet. For example, part 0 "19" gives 25.
        if (modifiers == -1)
            modifiers = parseHexPart(0);
        return modifiers;
    }

    /**
     * 取得成员描述符。
     * @return descriptor.
     */
    public String getDescriptor() {
        if (descriptor == null)
            descriptor = getPart(1);
        return descriptor;
    }

    /**
     * 获取全限定类名
     *
     * @return      类名
     */
    public String getName2() {
        if (className == null)
            className = getClazz().getName();

        return className;
    }

    /**
     * Return a string representing this member descriptor.
     * @return String
     */
    @Override
    public final String toString() {
        return resolveCached(CacheKey.DEFAULT);
    }

    /**
     * 计算(字符串)描述结果
     *
     * @param key         缓存序号
     * @return            文本
     */
    public abstract String compute(CacheKey key);

    /**
     * Gets the hex value from the i'th part of this descriptor.
     * @param idx parts index.
     * @return parsed integer from hex.
     */
    public int parseHexPart(int idx) {
        // Throws NumberFormatException if the part is not valid hex.
        return Integer.parseInt(getPart(idx), 16);
    }

    /**
     * Gets the specified class part.
     * @param idx part index.
     * @return the class.
     */
    public Class loadClassPart(int idx) {
        String str = getPart(idx);
        ClassLoader loader = getClassLoader2();
        return MethodDescriptor.resolveClass(str, loader);
    }

    /**
     * Gets the specified classes part.
     * @param idx part index.
     * @return the classes.
     */
    public Class[] loadClassArray(int idx) {
        String msg = getPart(idx);
        // Class names inside the part are separated by ':'. An empty part gives a zero-length
        // array.
        StringTokenizer st = new StringTokenizer(msg, ":");
        int count = st.countTokens();

        Class[] classes = new Class[count];
        for (int i = 0; i < count; i++) {
            String className = st.nextToken();
            ClassLoader loader = getClassLoader2();
            classes[i] = MethodDescriptor.resolveClass(className, loader);
        }

        return classes;
    }

    /**
     * Searches all delimiters to return the requested parts.
     *
     * @param idx parts index.
     * @return parts from the descriptor.
     */
    public String getPart(int idx) {
        // Skips idx separators. For example, in "1-foo-Bar", index 1 gives "foo" and index 2 gives
        // "Bar".
        int sep = parts.indexOf('-');
        int begin = 0;
        while (idx-- > 0) {
            begin = sep + 1;
            sep = parts.indexOf('-', begin);
        }
        int end = sep == -1 ? parts.length() : sep;
        return parts.substring(begin, end);
    }

    /**
     * Holds three strings behind a soft reference. Under memory pressure they can be dropped, and
     * get then returns null so the value is recomputed.
     */
    private static final class SoftCache implements Cache2 {
        public SoftReference ref;

        public SoftCache() {
            // Nothing else holds this array, so it may be collected right away.
            String[] strings = new String[3];
            this.ref = new SoftReference(strings);
        }

        @Override
        public void put(int index, String value) {
            String[] strings = getArray();
            // After collection, a fresh array is created and any other slots are lost.
            if (strings == null)
                strings = createArray();
            strings[index] = value;
        }

        public final String[] createArray() {
            String[] strings;
            this.ref = new SoftReference<String[]>(
                (strings = new String[3]));
            return strings;
        }

        @Override
        public String get(int index) {
            String[] strings = getArray();
            return (strings == null ? null : strings[index]);
        }

        public final String[] getArray() {
            SoftReference sf = this.ref;
            return (String[])sf.get();
        }
    }

    private interface Cache2 {
        void put(int index, String value);
        String get(int index);
    }
}
