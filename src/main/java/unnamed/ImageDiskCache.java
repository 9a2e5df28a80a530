/*
 * A disk cache for images. It stores files in a named folder under the app context and caps the
 * cache at a size limit, with defaults for both.
 */
package unnamed;

import android.content.Context;

/**
 * 图片磁盘缓存
 */

public final class ImageDiskCache extends BaseDiskCache {
    public ImageDiskCache(Context context) {
        // The one-argument constructor fills in the default folder name and size cap.
        this(context, DEFAULT_PATH, MAX_SIZE);
    }
    private static final String DEFAULT_PATH = "image_manager_disk_cache";
    /**
     * 262144000 bytes is 250 × 1024 × 1024.
     */
    private static final long MAX_SIZE = 262144000L; // 250MB
    public ImageDiskCache(Context context, String path, long maxSize) {
        super(new DiskCacheFolder(context, path), maxSize);
    }
}
