package unnamed;

import android.content.Context;

import java.io.File;

/**
 * First step of App.initMainProcess: makes sure the app's own external files and cache directories
 * (Android/data/&lt;package&gt;/files and /cache, under which StoragePathManager puts downloads, scripts,
 * splash pictures and logs) exist; the system creates them on first request.
 */
public final class StorageInitializer {

    private StorageInitializer() {
    }

    public static void init(Context context) {
        File files = context.getExternalFilesDir(null);
        File cache = context.getExternalCacheDir();
        Logger2.info("StorageInitializer", "external files %s, cache %s", files, cache);
    }
}
