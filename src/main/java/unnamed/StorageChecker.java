package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Free-space checks before and after a download: whether external storage is mounted (downloads then
 * go there, see StoragePathManager) and whether the storage in use can take a file of a given size.
 */
public final class StorageChecker {

    private StorageChecker() {
    }

    public static boolean hasExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean usesExternalStorage() {
        return hasExternalStorage();
    }

    public static boolean isExternalStorageAvailable() {
        return hasExternalStorage();
    }

    private static long freeBytes(File dir) {
        try {
            StatFs statFs = new StatFs(dir.getPath());
            return statFs.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0L;
        }
    }

    public static boolean hasExternalSpace(long size) {
        return hasExternalStorage() && freeBytes(Environment.getExternalStorageDirectory()) > size;
    }

    public static boolean hasEnoughExternalSpace(long size) {
        return hasExternalSpace(size);
    }

    public static boolean hasInternalSpace(long size) {
        return freeBytes(Environment.getDataDirectory()) > size;
    }

    public static boolean hasEnoughInternalSpace(long size) {
        return hasInternalSpace(size);
    }

    /** Some storage can be written: external storage is mounted or internal space is left. */
    public static boolean isAvailable() {
        return hasExternalStorage() || hasInternalSpace(0);
    }

    /** Room for size bytes on the storage in use. */
    public static boolean isAvailable(long size) {
        return usesExternalStorage() ? hasExternalSpace(size) : hasInternalSpace(size);
    }
}
