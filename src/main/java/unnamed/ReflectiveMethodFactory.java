package unnamed;

import java.lang.reflect.Method;

/** Creates instances by invoking a reflected static method with the class and {@code Object.class}. */
public final class ReflectiveMethodFactory extends InstanceAllocator
{
    public final Method method;

    public ReflectiveMethodFactory(Method method)
    {
        this.method = method;
    }

    @Override
    public <T> T newInstance(Class<T> objectClass) throws Exception
    {
        // Checked first, so a class that fails the check is never created.
        assertInstantiable(objectClass);
        // Invoked with a null receiver, which Method.invoke accepts only for a static method.
        @SuppressWarnings("unchecked")
                T newInstance = (T) method.invoke(null, objectClass, Object.class);
        return newInstance;
    }
}
