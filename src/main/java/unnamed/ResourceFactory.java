/*
 * An encoder of decoded resources that can also build a DataSource2 from the given options.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface ResourceFactory<T> extends Encoder<DecodedResource<T>> {
    DataSource2 create(@NonNull Options options);
}
