package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapterFactory implements ValueAdapterFactory {
    @Override
    public <T> ValueAdapter<T> create(JsonMapper mapper, TypeDescriptor<T> typeToken) {
        // we use a runtime check to make sure the 'T's equal. If T is Timestamp
        // then typeToken must also be for Timestamp.
        if (typeToken.getRawType() != Timestamp.class) {
            // Returning null declines every type other than Timestamp.
            return null;
        }
        // Timestamp handling is delegated to the mapper's Date adapter, wrapped by
        // TimestampAdapter.
        final ValueAdapter<Date> typeAdapter = mapper.getAdapter(Date.class);
        return (ValueAdapter<T>) new TimestampAdapter(this, typeAdapter);
    }
}
