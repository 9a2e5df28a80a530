/*
 * The chainable setters return the builder, and build produces the UriRequest.
 */
package unnamed;

import android.net.Uri;

/**
 * 构建 {@link UriRequest}
 */
public interface UriRequestBuilder {

    UriRequestBuilder setUri(Uri opUri);

    UriRequestBuilder setOptions(UriRequest options);

    UriRequest build();

}
