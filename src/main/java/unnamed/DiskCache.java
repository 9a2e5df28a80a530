package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

/**
 * A cache that stores and retrieves resources as {@link File}s.
 */
public interface DiskCache
{
    /**
     * build may return null when no cache can be created, so callers must be able to run without a
     * disk cache.
     */
    interface Factory
    {
        /**
         * Return a new disk cache, or {@code null} if no disk cache could be created.
         */
        @Nullable
        DiskCache build();
    }

    /**
     * Writes data to the {@link File} for a key.
     */
    interface FileFilter
    {
        /**
         * @param file {@link File} to write to.
         * @return True if the write was successful.
         */
        boolean accept(@NonNull File file);
    }

    /**
     * Writes data to a file in the disk cache.
     *
     * @param key    A {@link DigestKey} for the data that will be written to the file.
     * @param writer An {@link FileFilter} that writes data to the {@link File} for the key.
     */
    void write(DigestKey key, FileFilter writer);

    /**
     * Returns the cached file with the given key.
     *
     * @param key The {@link DigestKey} for the file to retrieve.
     * @return A file with the data stored for the given key, or {@code null}.
     */
    @Nullable
    File getFile(DigestKey key);
}
