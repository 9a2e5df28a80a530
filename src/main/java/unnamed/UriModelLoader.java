/*
 * Adapts http and https Uris to a UrlModel loader: handles accepts only those two schemes, and
 * buildLoadData builds a UrlModel from the Uri's string form and hands it with width, height and
 * options to the delegate. The nested Factory builds that delegate for InputStream data from the
 * shared factories.
 */
package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriModelLoader<Data> implements ModelLoader<Uri, Data> {

    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList("http", "https")));

    public final ModelLoader<UrlModel, Data> delegate;

    public UriModelLoader(ModelLoader<UrlModel, Data> delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height,
                                        @NonNull Options options) {
        UrlModel url = new UrlModel(model.toString());
        return delegate.buildLoadData(url, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        // A Uri with no scheme yields null, which the set does not contain, so it is not handled.
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }

    /**
     * Factory for loading {@link InputStream}s from http/https {@link Uri}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(
                ModelLoaderFactories multiFactory) {
            return new UriModelLoader<>(multiFactory.build(UrlModel.class, InputStream.class));
        }
    }
}
