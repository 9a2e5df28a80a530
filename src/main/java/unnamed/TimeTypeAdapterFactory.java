/*
 * Gson factory that supplies an Xx adapter for java.sql.Time and returns null for every other
 * type.
 */
package unnamed;

import java.sql.Time;

public final class TimeTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return type.getRawType() == Time.class ? (TypeAdapter<T>) new Xx(): null;
    }
}
