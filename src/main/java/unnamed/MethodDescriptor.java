package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * AspectJ's join-point Factory (final, so held, not extended) under the names the woven code uses: createMethod (makeMethodSig),
 * createSpec (makeSJP) and newCall/makeJoinPoint/makeExecutionPoint (makeJP).
 */
public class MethodDescriptor {

    public final Factory factory;

    public MethodDescriptor(String fileName, Class<?> lexicalClass) {
        factory = new Factory(fileName, lexicalClass);
    }

    public MethodSignature createMethod(String modifiers, String methodName, String declaringType,
                                        String paramTypes, String paramNames, String exceptionTypes,
                                        String returnType) {
        return factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes,
                returnType);
    }

    public JoinPoint.StaticPart createSpec(String kind, MethodSignature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    public static JoinPoint newCall(JoinPoint.StaticPart staticPart, Object _this, Object target) {
        return Factory.makeJP(staticPart, _this, target);
    }

    public static JoinPoint newCall(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg0) {
        return Factory.makeJP(staticPart, _this, target, arg0);
    }

    public static JoinPoint newCall(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg0,
                                    Object arg1) {
        return Factory.makeJP(staticPart, _this, target, arg0, arg1);
    }

    public static JoinPoint newCall(JoinPoint.StaticPart staticPart, Object _this, Object target, Object[] args) {
        return Factory.makeJP(staticPart, _this, target, args);
    }

    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg0) {
        return Factory.makeJP(staticPart, _this, target, arg0);
    }

    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg0,
                                   Object arg1) {
        return Factory.makeJP(staticPart, _this, target, arg0, arg1);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object _this, Object target,
                                          Object arg0) {
        return Factory.makeJP(staticPart, _this, target, arg0);
    }

    public static JoinPoint makeExecutionPoint(JoinPoint.StaticPart staticPart, Object _this, Object target,
                                               Object arg0) {
        return Factory.makeJP(staticPart, _this, target, arg0);
    }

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
