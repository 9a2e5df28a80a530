package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Proxy handler that dispatches interface calls to their service methods.
 */
public class ServiceInvocationHandler implements InvocationHandler {

    public final _Ea serviceMethods;
    public final Class serviceClass;
    public final WEa dispatcher;

    public ServiceInvocationHandler(_Ea serviceMethods, Class serviceClass) {
        this.serviceMethods = serviceMethods;
        this.serviceClass = serviceClass;
        dispatcher = WEa.c();
    }

    @Override public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // If the method is a method from Object then defer to normal invocation.
        if (method.getDeclaringClass() == Object.class) {
            // Object methods such as equals, hashCode and toString run on this handler, not on a
            // service method.
            return method.invoke(this, args);
        }
        // Methods the dispatcher recognizes are run by it directly and skip the service method
        // lookup.
        if (dispatcher.a(method)) {
            return dispatcher.a(method, this.serviceClass, proxy, args);
        }
        // Every other method is looked up, wrapped with its arguments into a call and handed to
        // that method's d.
        aFa serviceMethod = serviceMethods.a(method);
        SEa call = new SEa<>(serviceMethod, args);
        return serviceMethod.d.a(call);
    }
}
