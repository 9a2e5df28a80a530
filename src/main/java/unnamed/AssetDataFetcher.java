package unnamed;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.util.Log;

import java.io.IOException;

/**
 * A fetcher that retrieves data from an {@link android.content.res.AssetManager}.
 *
 * @param <T> The type of data that will be loaded from the asset.
 */
public abstract class AssetDataFetcher<T> implements Yg<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    public T data;

    public AssetDataFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    /**
     * Loads synchronously on the calling thread. The callback gets either the data or the
     * IOException, once. Failures are logged only when debug logging is enabled for the tag.
     */
    @Override
    public void a(@NonNull Options2 options, @NonNull Yg.a<? super T> callback) {
        try {
            data = fetchData(assetManager, assetPath);
        } catch (IOException e) {
            if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.a(e);
            return;
        }
        callback.a(data);
    }

    @Override
    public void b() {
        if (data == null) {
            return;
        }

        try {
            closeData(data);
        } catch (IOException e) {
            // Ignored.
        }
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    @NonNull
    @Override
    public Ig getDataSource() {
        return Ig.LOCAL;
    }

    /**
     * Fetch the data from the asset manager.
     *
     * @param assetManager The asset manager to use to load the data.
     * @param path The path to fetch the data from.
     *
     * @return The loaded data.
     *
     * @throws IOException
     */
    public abstract T fetchData(AssetManager assetManager, String path) throws IOException;

    /**
     * Release the data object.
     *
     * @param data The data object to release or close.
     *
     * @throws IOException
     */
    public abstract void closeData(T data) throws IOException;
}
