/*
 * Type adapter whose behaviour is set by two flags. One makes reads skip the value and return
 * null; the other makes writes emit JSON null. When a flag is off, that direction is forwarded to
 * a delegate adapter. The delegate is looked up from the factory on first use and cached in
 * `delegate`, so building this adapter never triggers the lookup.
 */
package unnamed;

import java.io.IOException;

public class DelegatingTypeAdapter extends TypeAdapter {

    public final ExclusionAdapterFactory type;
    // when set, reading skips the value and yields null
    public final boolean nullSafeRead;
    // when set, writing emits a null value
    public final boolean nullSafeWrite;
    public final Gson factory;
    public final BaseRequest constructorConstructor;

    public TypeAdapter delegate;

    public DelegatingTypeAdapter(ExclusionAdapterFactory type, boolean nullSafeRead, boolean nullSafeWrite, Gson gson, BaseRequest baseRequest) {
        this.type = type;
        this.nullSafeRead = nullSafeRead;
        this.nullSafeWrite = nullSafeWrite;
        this.factory = gson;
        this.constructorConstructor = baseRequest;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object input) throws IOException {
        // The flag takes precedence over the input: even a non-null object is written as null.
        if (this.nullSafeWrite) {
            jsonWriter.nullValue();
        } else {
            getDelegate().write(jsonWriter, input);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (this.nullSafeRead) {
            // `skipValue` consumes the whole value, including a nested object or array, so the
            // reader is left positioned after it.
            jsonReader.skipValue();
            return null;
        }
        return getDelegate().read(jsonReader);
    }

    /**
     * Gets the underlying delegate typeAdapter
     *
     * @return delegate
     */
    public final TypeAdapter getDelegate() {
        // The first call stores the adapter returned by `a(type, constructorConstructor)`. Later
        // calls return that cached adapter instead of asking the factory again.
        TypeAdapter adapter = this.delegate;
        if (adapter == null) {
            adapter = this.factory.a(this.type, this.constructorConstructor);
            this.delegate = adapter;
        }
        return adapter;
    }
}
