/*
 * Type adapter factory that returns one fixed adapter for exactly two raw classes and null for
 * every other type.
 */
package unnamed;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory
{
    public final Class type2;
    public final Class type1;
    public final TypeAdapter adapter;

    public ExactTypeAdapterFactory(Class type1, Class type2, TypeAdapter adapter)
    {
        this.type1 = type1;
        this.type2 = type2;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, BaseRequest<T> type)
    {
        // Matching is by class identity, so a subclass of either type gets null, meaning this
        // factory does not handle it.
        Class<? super T> requestedType = type.getRawType();
        return (requestedType == type1 || requestedType == type2) ? (TypeAdapter<T>) adapter : null;
    }

    @Override
    public String toString()
    {
        return "Factory[type=" + type1.getName()
                + "+" + type2.getName() + ",adapter=" + adapter + "]";
    }
}
