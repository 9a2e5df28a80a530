/*
 * Holds immutable disk-cache settings assembled by the nested Builder. build checks that a
 * directory source exists, derives one from the context if needed, and hands the builder to the
 * constructor. The constructor copies every field, rejects a null directory name, supplier or
 * disk-cache op, and swaps null memory, bitmap-pool and array-pool ops for getInstance() defaults.
 * The getters only read the copied fields.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class DiskCacheConfig {

    public final int concurrency;
    public final String directoryName;
    public final Supplier2<File> directorySupplier;
    public final long maxDiskCacheSize;
    public final long diskCacheMinSize;
    public final long memoryCacheSize;
    public final DiskCacheOp diskCacheOp;
    public final MemoryCacheOp memoryCacheOp;
    public final BitmapPoolOp bitmapPoolOp;
    public final ArrayPoolOp arrayPoolOp;
    public final Context appContext;
    public final boolean debugEnabled;

    public DiskCacheConfig(Builder builder) {

        this.concurrency = builder.concurrency;

        String directoryName = builder.directoryName;
        // Checked here rather than in the setter, so setDirectoryName(null) only fails when build
        // runs.
        Preconditions2.checkNotNull(directoryName);
        this.directoryName = directoryName;
        Supplier2<File> directorySupplier = builder.directorySupplier;
        Preconditions2.checkNotNull(directorySupplier);
        this.directorySupplier = directorySupplier;
        this.maxDiskCacheSize = builder.maxDiskCacheSize;
        this.diskCacheMinSize = builder.diskCacheMinSize;
        this.memoryCacheSize = builder.memoryCacheSize;
        DiskCacheOp diskCacheOp = builder.diskCacheOp;
        Preconditions2.checkNotNull(diskCacheOp);
        this.diskCacheOp = diskCacheOp;

        // A null op is replaced by the value from the matching getInstance(), so the getters never
        // hand back the builder's null for these three.
        this.memoryCacheOp = builder.memoryCacheOp == null ? NoopLoggerAdapter.getInstance() : builder.memoryCacheOp;
        this.bitmapPoolOp = builder.bitmapPoolOp == null ? NoOpListener3.getInstance() : builder.bitmapPoolOp;
        this.arrayPoolOp = builder.arrayPoolOp == null ? DefaultListener.getInstance() : builder.arrayPoolOp;
        this.appContext = builder.appContext;

        this.debugEnabled = builder.debugEnabled;
    }


    /**
     * appContext may be null only if a directory supplier is set before build is called.
     */
    public static Builder builder(Context appContext) {
        return new Builder(appContext);
    }


    public static class Builder {
        public final Context appContext;
        /**
         * Defaults: concurrency 1, directory "image_cache", 40 MiB maximum, 10 MiB minimum and 2
         * MiB memory cache; debugEnabled starts false.
         */
        public int concurrency = 1;
        public String directoryName = "image_cache";
        public Supplier2<File> directorySupplier;
        /**
         * Evaluated in int arithmetic, then widened to long. 40 * 1024 * 1024 = 41,943,040 fits in
         * an int, while the memory default below uses 2L so its product is computed as long.
         */
        public long maxDiskCacheSize = 40 * 1024 * 1024;
        public long diskCacheMinSize = 10 * 1024 * 1024;
        public long memoryCacheSize = 2L * 1024 * 1024;
        /**
         * Each builder gets its own DefaultDiskCacheOp, which is why the constructor's null check
         * on it passes unless the field was overwritten with null.
         */
        public DiskCacheOp diskCacheOp = new DefaultDiskCacheOp();
        public MemoryCacheOp memoryCacheOp;
        public BitmapPoolOp bitmapPoolOp;
        public ArrayPoolOp arrayPoolOp;
        public boolean debugEnabled;

        public Builder(Context appContext) {
            this.appContext = appContext;
        }

        public Builder setDirectoryName(String directoryName) {
            this.directoryName = directoryName;
            return this;
        }

        public Builder setDiskCacheMinSize(long diskCacheMinSize) {
            this.diskCacheMinSize = diskCacheMinSize;
            return this;
        }

        public Builder setMemoryCacheSize(long memoryCacheSize) {
            this.memoryCacheSize = memoryCacheSize;
            return this;
        }

        public Builder setDirectorySupplier(Supplier2<File> directorySupplier) {
            this.directorySupplier = directorySupplier;
            return this;
        }

        public Builder setMaxDiskCacheSize(long maxDiskCacheSize) {
            this.maxDiskCacheSize = maxDiskCacheSize;
            return this;
        }

        public DiskCacheConfig build() {
            // At least one of directorySupplier and appContext must be non-null; with both null,
            // checkArgument receives the message shown.
            Preconditions2.checkArgument((directorySupplier != null) || (appContext != null),
                    "Either a non-null context or a base directory path or supplier must be provided.");

            // An explicitly set supplier wins. Only when it is missing is a CacheDirSupplier built
            // from this builder, and it is stored back on the builder before the constructor
            // copies it.
            if (directorySupplier == null && appContext != null) {
                directorySupplier = new CacheDirSupplier(this);
            }
            return new DiskCacheConfig(this);
        }
    }

    public String getDirectoryName() {
        return this.directoryName;
    }

    public Supplier2<File> getDirectorySupplier() {
        return this.directorySupplier;
    }

    public MemoryCacheOp getMemoryCacheOp() {
        return this.memoryCacheOp;
    }

    public BitmapPoolOp getBitmapPoolOp() {
        return this.bitmapPoolOp;
    }

    public Context getAppContext() {
        return appContext;
    }

    public long getMaxDiskCacheSize() {
        return maxDiskCacheSize;
    }

    public ArrayPoolOp getArrayPoolOp() {
        return arrayPoolOp;
    }

    public DiskCacheOp getDiskCacheOp() {
        return diskCacheOp;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public long getDiskCacheMinSize() {
        return diskCacheMinSize;
    }

    public long getMemoryCacheSize() {
        return memoryCacheSize;
    }

    public int getConcurrency() {
        return concurrency;
    }
}
