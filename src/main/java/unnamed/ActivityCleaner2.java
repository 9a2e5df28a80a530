package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Deletes the image picker's cached files (cropped and compressed pictures) when a screen that
 * picked images goes away.
 */
public class ActivityCleaner2 {

    public static void clean(Context context) {
        if (context == null) {
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    public static void release(Context context) {
        clean(context);
    }

    public static void clear(Context context) {
        clean(context);
    }
}
