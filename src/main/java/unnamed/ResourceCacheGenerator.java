/*
 * Looks in the disk cache for an already transformed resource and starts loading it. startNext
 * walks each pair of source key and registered resource class. For each pair it builds a cache key
 * from the helper's signature, size, transformation and options, and stops at the first cached
 * file. It then tries the file loaders in order until one yields data the helper can decode, and
 * starts that fetcher with this object as its callback. The index fields persist, so a later
 * startNext resumes where the previous call stopped.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.List;

public class ResourceCacheGenerator implements DataFetcherGenerator,
        DataFetcher.DataCallback<Object> {
    public final DecodeHelper<?> helper;
    public final DataFetcherGenerator.FetcherReadyCallback callback;

    public int sourceIdIndex;
    /**
     * Starts at -1 so the first pass of the search loop moves it to 0.
     */
    public int resourceClassIndex = -1;
    public Key sourceKey;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    /**
     * Volatile so that cancel, possibly on another thread, sees the fetcher most recently set by
     * startNext.
     */
    public volatile ModelLoader.LoadData<?> loadData;
    public File cacheFile;
    public ResourceCacheKey cacheKey;

    public ResourceCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback cb) {
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        List<Key> sourceIds = helper.getCacheKeys();
        // With no source keys nothing can be in the cache, so no load is started.
        if (sourceIds.isEmpty()) {
            return false;
        }
        List resourceClasses = helper.getRegisteredResourceClasses();
        // Repeats until a cache hit leaves loaders to try. With 2 keys and 3 classes the order is
        // (k0,c0), (k0,c1), (k0,c2), (k1,c0) and so on.
        while (modelLoaders == null || !hasRemainingLoaders()) {
            resourceClassIndex++;
            if (resourceClassIndex >= resourceClasses.size()) {
                sourceIdIndex++;
                // Every combination has been tried without a usable hit, so nothing is started.
                if (sourceIdIndex >= sourceIds.size()) {
                    return false;
                }
                resourceClassIndex = 0;
            }
            Key key = sourceIds.get(sourceIdIndex);
            Class<?> resourceClass = (Class<?>) resourceClasses.get(resourceClassIndex);
            Transformation transformation = helper.getTransformation(resourceClass);
            cacheKey = new ResourceCacheKey(helper.getArrayPool(), key, helper.getSignature(), helper.getWidth(),
                    helper.getHeight(), transformation, resourceClass, helper.getOptions());
            cacheFile = helper.getDiskCache().get(cacheKey);
            // A miss leaves modelLoaders as it was, already exhausted or null, so the loop moves
            // on to the next combination.
            if (cacheFile != null) {
                this.sourceKey = key;
                modelLoaders = helper.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }
        loadData = null;
        boolean started = false;
        // modelLoaderIndex also advances past loaders that could not help, so they are not tried
        // again on the next call.
        while (!started && hasRemainingLoaders()) {
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData =
                    modelLoader.buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
            // Loaders whose data class has no decode path in the helper are skipped.
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        return started;
    }

    public final boolean hasRemainingLoaders() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // Both the source key and the resource cache key go to the callback, with the data tagged
        // as coming from the resource disk cache.
        callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, cacheKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(cacheKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
