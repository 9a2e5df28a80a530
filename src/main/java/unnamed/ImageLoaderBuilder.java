/*
 * Collects image-loading components and, in build, fills unset ones with defaults before
 * assembling an ImageLoaderContext. Defaults depend on each other: build creates the executors and
 * the memory size calculator first, sizes the bitmap pool, array pool and memory cache from that
 * calculator, and then wires the engine from the cache, disk cache factory and executors. Fields
 * set before build are kept as they are.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import java.util.Map;

/**
 * 构造ImageLoaderContext
 */
public final class ImageLoaderBuilder
{
    /**
     * Passed to the context as is; build adds nothing to it.
     */
    public final Map<Class<?>, Transcoder<?, ?>> transcoderRegistry = new ArrayMap<Class<?>, Transcoder<?, ?>>();
    public BitmapPool bitmapPool;
    public MemoryCache memoryCache;
    public ArrayPool arrayPool;
    public ConnectivityMonitorFactory connectivityMonitorFactory;
    /**
     * Log level handed to the context, android.util.Log.INFO unless changed.
     */
    public int logLevel = Log.INFO;
    public RequestOptionsFactory requestOptionsFactory = new RequestOptionsFactory();
    public Engine engine;
    public boolean isActiveResourceEnabled;
    public TaskExecutor diskIoExecutor;
    public TaskExecutor sourceExecutor;
    public TaskExecutor animationExecutor;
    public DiskCache.Factory diskCacheFactory;
    @Nullable
    public RequestManagerRetriever.RequestManagerFactory requestListener;
    public MemorySizeCalculator memorySizeCalculator;

    /**
     * Sets the factory passed to the {@link RequestManagerRetriever} created in {@link #build(Context)}.
     */
    public void setRequestListener(@Nullable RequestManagerRetriever.RequestManagerFactory requestListener)
    {
        this.requestListener = requestListener;
    }

    /**
     * Create `ImageLoaderContext` instance
     */
    @NonNull
    public ImageLoaderContext build(@NonNull Context context)
    {
        if (diskIoExecutor == null)
        {
            //磁盘缓存处理
            diskIoExecutor = TaskExecutor.newDiskCacheExecutor();
        }
        if (sourceExecutor == null)
        {
            //数据源加载
            sourceExecutor = TaskExecutor.newSourceExecutor();
        }
        if (animationExecutor == null)
        {
            //动画资源处理
            animationExecutor = TaskExecutor.newAnimationExecutor();
        }
        // Must exist before the pools and cache below, which all take their sizes from it.
        if (memorySizeCalculator == null)
        {
            //生成内存大小
            memorySizeCalculator = new MemorySizeCalculator.Builder(context).build();
        }
        if (connectivityMonitorFactory == null)
        {
            connectivityMonitorFactory = new DefaultConnectivityMonitorFactory();
        }
        if (bitmapPool == null)
        {
            //bitmap复用池大小
            int size = memorySizeCalculator.getBitmapPoolSize();
            // A size of zero or less means no pooling, so a BitmapPoolAdapter takes the place of
            // an LRU pool.
            if (size > 0)
            {
                bitmapPool = new LruBitmapPool(size);
            } else
            {
                bitmapPool = new BitmapPoolAdapter();
            }
        }
        if (arrayPool == null)
        {
            //设置流缓存大小
            arrayPool = new LruArrayPool(memorySizeCalculator.getArrayPoolSize());
        }
        if (memoryCache == null)
        {
            //资源（图片转码后数据）缓存
            memoryCache = new LruResourceCache(memorySizeCalculator.getMemoryCacheSize());
        }
        if (diskCacheFactory == null)
        {
            diskCacheFactory = new InternalCacheDiskCacheFactory(context);
        }
        // A preset engine is used unchanged, so the executors, memoryCache and diskCacheFactory
        // set up above are not wired into it.
        if (engine == null)
        {
            // The engine gets a new unbounded executor here and the animationExecutor field.
            engine = new Engine(memoryCache, diskCacheFactory, sourceExecutor, diskIoExecutor, TaskExecutor.newUnboundedExecutor(), animationExecutor, isActiveResourceEnabled);
        }

        // requestListener may be null; it is passed through to the retriever.
        RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(requestListener);
        // The builder's own factory instance is locked and then handed to the context, not a copy
        // of it.
        requestOptionsFactory.lock();

        return new ImageLoaderContext(context,
                engine,
                memoryCache,
                bitmapPool,
                arrayPool,
                requestManagerRetriever,
                connectivityMonitorFactory,
                logLevel,
                requestOptionsFactory,
                transcoderRegistry);
    }
}
