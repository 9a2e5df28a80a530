/*
 * Reads app assets as an InputStream: fetchData opens the given path through AssetManager.open,
 * and closeData closes the stream it returned.
 */
package unnamed;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetDataFetcher<InputStream> {

    public AssetStreamFetcher(AssetManager assetManager, String url) {
        super(assetManager, url);
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public InputStream fetchData(AssetManager assetManager, String url) throws IOException {
        return assetManager.open(url);
    }

    @Override
    public void closeData(InputStream data) throws IOException {
        data.close();
    }
}
