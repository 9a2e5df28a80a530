/*
 * Response adapter that hands back the RequestCall unchanged and reports the Type it was built
 * with.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Type specific passThrough adapter.
 */
public class TypeTokenAdapter implements ResponseAdapter {

    public TypeTokenAdapter(AdapterProvider delegate, Type returnType) {
        this.delegate = delegate;
        type = returnType;
    }

    @Override public Object adapt(RequestCall ea) {
        // No conversion happens: the caller gets back the same call object it passed in.
        return passThrough(ea);
    }

    public RequestCall<Object> passThrough(RequestCall<Object> ea) {
        return ea;
    }

    @Override
    public Type getType() {
        return type;
    }

    public final Type type;
    public final AdapterProvider delegate;
}
