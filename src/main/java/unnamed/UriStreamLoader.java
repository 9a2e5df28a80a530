/*
 * Model loader that turns a Uri into InputStream load data. handles accepts only Uris that
 * UriLoadChecker supports, and buildLoadData returns a fetcher keyed by the Uri only for sizes
 * UriLoadChecker allows, otherwise null. The nested factory builds a new loader from its stored
 * context on each call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.InputStream;

/**
 * Loads an {@link InputStream} from a {@link Uri}.
 */
public class UriStreamLoader implements ModelLoader<Uri, InputStream>
{
    public final Context appContext;

    public UriStreamLoader(Context context)
    {
        // Keeps the application context, so an activity passed in is not held by the loader.
        appContext = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options)
    {
        if (UriLoadChecker.isSupportedSize(width, height))
        {
            return new LoadData<InputStream>(new ObjectKey(model), UriStreamFetcher.create(appContext, model));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri model)
    {
        return UriLoadChecker.isSupportedUri(model);
    }

    /**
     * Factory for loading {@link InputStream}s from {@link Uri}s.
     */
    public static class UriStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream>
    {
        public final Context context;

        public UriStreamLoaderFactory(Context context)
        {
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(ModelLoaderFactories multiFactory)
        {
            return new UriStreamLoader(context);
        }
    }
}
