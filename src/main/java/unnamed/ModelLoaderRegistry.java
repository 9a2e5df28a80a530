/*
 * Keeps the loader factories plus a cache of built loader lists keyed by model class. Appending a
 * factory registers it and clears the whole cache, so the next lookup for any class rebuilds its
 * list from all factories. A lookup uses the model's runtime class and returns a new list of only
 * those cached loaders whose handles accepts that model. The public mutating and lookup methods
 * are synchronized on the registry; getLoadersForClass is not itself synchronized and is called
 * from getModelLoaders.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    public final LoaderCache cache;
    public final ModelLoaderFactories loaderFactory;

    /**
     * Maps each model class to the unmodifiable loader list built for it; it is a plain HashMap.
     */
    private static class LoaderCache {
        public final Map<Class<?>, CacheEntry<?>> cacheMap;

        private static class CacheEntry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public CacheEntry(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }

        public LoaderCache() {
            this.cacheMap = new HashMap();
        }

        public void clear() {
            this.cacheMap.clear();
        }

        public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            // HashMap.put has already replaced the old entry when the exception is thrown, so a
            // duplicate put still overwrites.
            if (this.cacheMap.put(modelClass, new CacheEntry(loaders)) != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        @Nullable
        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
            // Unchecked cast: entries are stored only through put, whose list type matches its
            // class key.
            CacheEntry<Model> entry = (CacheEntry) this.cacheMap.get(modelClass);
            return entry == null ? null : entry.loaders;
        }
    }

    @NonNull
    public static <A> Class<A> getClassOf(@NonNull A a) {
        // getClass returns the exact runtime class, so lookups key on it: a model of a subclass
        // gets its own cache entry, separate from its parent class.
        return (Class<A>) a.getClass();
    }

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        this(new ModelLoaderFactories(throwableListPool));
    }

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        this.loaderFactory.add(modelClass, dataClass, factory);
        // Without clearing, lists cached before this call would not include loaders from the new
        // factory.
        this.cache.clear();
    }

    @NonNull
    public synchronized <A> List<ModelLoader<A, ?>> getModelLoaders(@NonNull A model) {
        List<ModelLoader<A, ?>> filteredLoaders;
        List<ModelLoader<A, ?>> modelLoaders = getLoadersForClass(getClassOf(model));
        int size = modelLoaders.size();
        // Sized for every loader of the class; for example, 3 cached loaders of which 1 handles
        // the model give a list of 1.
        filteredLoaders = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = (ModelLoader) modelLoaders.get(i);
            if (loader.handles(model)) {
                filteredLoaders.add(loader);
            }
        }
        return filteredLoaders;
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        return this.loaderFactory.getDataClasses(modelClass);
    }

    @NonNull
    public final <A> List<ModelLoader<A, ?>> getLoadersForClass(@NonNull Class<A> modelClass) {
        List<ModelLoader<A, ?>> loaders = this.cache.get(modelClass);
        if (loaders != null) {
            return loaders;
        }
        // The built list is wrapped unmodifiable because the same cached object is returned for
        // each later lookup of this class.
        List<ModelLoader<A, ?>> modelLoaders = Collections.unmodifiableList(this.loaderFactory.build(modelClass));
        this.cache.put(modelClass, modelLoaders);
        return modelLoaders;
    }

    public ModelLoaderRegistry(@NonNull ModelLoaderFactories factories) {
        this.cache = new LoaderCache();
        this.loaderFactory = factories;
    }
}
