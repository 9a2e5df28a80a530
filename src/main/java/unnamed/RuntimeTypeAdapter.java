/*
 * Type adapter wrapper that reads with its delegate but may switch, when writing, to the adapter
 * for the value's runtime class. resolveType uses the value's class when the declared type is
 * Object, a type variable or a plain class. The runtime adapter is chosen unless it is an
 * ObjectAdapter while the delegate is not one.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type type;

    public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return this.delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter chosen = this.delegate;
        Type runtimeType = this.resolveType(this.type, value);
        // Example: a declared type of Object holding a String resolves to String.class, so the
        // String adapter is fetched. A null value keeps the declared type and the delegate.
        if (runtimeType != this.type) {
            TypeAdapter runtimeTypeAdapter = this.gson.getAdapter(BaseRequest.get(runtimeType));
            if (runtimeTypeAdapter instanceof TypeAdapters.ObjectAdapter) {
                TypeAdapter<T> resolvedDelegate = this.delegate;

                if (!(resolvedDelegate instanceof TypeAdapters.ObjectAdapter)) {
                    chosen = resolvedDelegate;
                } else {
                    chosen = runtimeTypeAdapter;
                }
            } else {
                chosen = runtimeTypeAdapter;
            }
        }

        chosen.write(out, value);
    }

    public final Type resolveType(Type type, Object value) {
        // Parameterized, wildcard and generic-array types fail all three checks and stay as
        // declared.
        return value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class) ? value.getClass() : type;
    }
}
