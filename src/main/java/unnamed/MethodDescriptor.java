package unnamed;

/**
 * Class lookup by name for MemberDescriptor, which reads a signature's parameter and declaring types
 * from their names: a primitive name gives its class, "*" gives null, any other name is loaded
 * through the given class loader without initialising it. AspectJ's Factory does the same
 * internally but does not make it public.
 */
public class MethodDescriptor {

    public static Class<?> resolveClass(String className, ClassLoader loader) throws ClassNotFoundException {
        switch (className) {
            case "*": return null;
            case "int": return int.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "void": return void.class;
            default:
                return Class.forName(className, false, loader);
        }
    }
}
