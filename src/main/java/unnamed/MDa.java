/*
 * Builds AspectJ join point data for one declaring class. The constructor stores a name string,
 * the class and its loader. The instance a methods then create numbered static parts, their source
 * locations, and method signatures parsed from string lists. The static a overloads wrap a static
 * part, two objects and the arguments into a JoinPoint.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;

import java.util.Hashtable;
import java.util.StringTokenizer;

public final class MDa {
    /**
     * Maps primitive type names to their Class objects, which Class.forName cannot look up by
     * name.
     */
    public static Hashtable a = new Hashtable();
    /**
     * Cached ClassNotFoundException class, loaded on the first failed lookup.
     */
    public static Class c = null;
    public String f;
    public Class d;
    /**
     * Static part counter: each call takes the current value and then increments it, so one
     * instance numbers its parts 0, 1, 2 and so on.
     */
    public int g;
    public ClassLoader e;
    public static Object[] b;

    static {
        a.put("void", Void.TYPE);
        a.put("boolean", Boolean.TYPE);
        a.put("byte", Byte.TYPE);
        a.put("char", Character.TYPE);
        a.put("short", Short.TYPE);
        a.put("int", Integer.TYPE);
        a.put("long", Long.TYPE);
        a.put("float", Float.TYPE);
        a.put("double", Double.TYPE);
        b = new Object[0];
    }

    public MDa(String methodName, Class declaringClass) {
        this.f = methodName;
        this.d = declaringClass;
        this.g = 0;
        this.e = declaringClass.getClassLoader();
    }

    /**
     * Resolution order: "*" gives null, a primitive name comes from the table, and anything else
     * goes through Class.forName, using the stored loader when one exists. An unknown name does
     * not throw; it returns the ClassNotFoundException class in place of the type.
     */
    public static Class a(String name, ClassLoader cl) {
        if (name.equals("*")) {
            return null;
        } else {
            Class pt = (Class) a.get(name);
            if (pt != null) {
                return pt;
            } else {
                try {
                    return cl == null ?
                            Class.forName(name) :
                            Class.forName(name, false, cl);
                } catch (ClassNotFoundException cnfe) {
                    if (c == null) {
                        c = class$("java.lang.ClassNotFoundException");
                    }

                    return c;
                }
            }
        }
    }

    public static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public JoinPoint.StaticPart a(String kind, EDa callback, int line) {
        // Only the line reaches the location; the -1 column is ignored by a(int, int).
        return new NDa.a(this.g++, kind, callback, this.a(line, -1));
    }

    public static JoinPoint a(
            JoinPoint.StaticPart staticPart,
            Object actual, Object itarget) {
        return new NDa(staticPart, actual, itarget, b);
    }

    public static JoinPoint a(
            JoinPoint.StaticPart staticPart,
            Object target, Object _this,
            Object param1) {
        return new NDa(staticPart, target, _this,
                new Object[]{param1});
    }

    public static JoinPoint a(
            JoinPoint.StaticPart staticPart,
            Object target, Object _this,
            Object param1, Object param2) {
        return new NDa(staticPart, target, _this,
                new Object[]{param1, param2});
    }

    public static JoinPoint a(
            JoinPoint.StaticPart staticPart,
            Object target, Object _this,
            Object[] args) {
        return new NDa(staticPart, target, _this, args);
    }

    public HDa a(String baccess, String mname, String type,
                 String parameterTypes, String parameterNames, String exceptions,
                 String returnType) {
        // Modifiers come as hex; for example, "9" gives 9 (public static) and "11" gives 17
        // (public final).
        int modifiers = Integer.parseInt(baccess, 16);
        Class dtype = a(type, this.e);
        // Lists are colon-separated; for example, "int:java.lang.String" gives two types, and an
        // empty string gives an empty array.
        StringTokenizer ptoks = new StringTokenizer(parameterTypes, ":");
        int plen = ptoks.countTokens();
        Class[] ptypes = new Class[plen];

        for (int i = 0; i < plen; ++i) {
            ptypes[i] = a(ptoks.nextToken(), this.e);
        }

        StringTokenizer ntoks = new StringTokenizer(parameterNames, ":");
        plen = ntoks.countTokens();
        String[] pnames = new String[plen];

        for (int i = 0; i < plen; ++i) {
            pnames[i] = ntoks.nextToken();
        }

        ptoks = new StringTokenizer(exceptions, ":");
        plen = ptoks.countTokens();
        Class[] extypes = new Class[plen];

        for (int i = 0; i < plen; ++i) {
            extypes[i] = a(ptoks.nextToken(), this.e);
        }

        Class rtype = a(returnType, this.e);
        return new PDa(modifiers, mname, dtype, ptypes, pnames,
                extypes, rtype);
    }

    public IDa a(int line, int column) {
        return new RDa(this.d, this.f, line);
    }

}
