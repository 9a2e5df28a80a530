/*
 * Gives the application's cache directory as a File. The context is resolved from the disk-cache
 * config builder on every get call.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheDirSupplier implements Supplier2<File> {

    public final DiskCacheConfig.Builder host;

    public CacheDirSupplier(DiskCacheConfig.Builder host){
        this.host = host;
    }

    @Override
    public File get() {
        Context app = DiskCacheConfig.Builder.getContext(host).getApplicationContext();
        return app.getCacheDir();
    }
}
