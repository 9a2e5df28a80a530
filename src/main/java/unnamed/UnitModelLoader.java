/*
 * A model loader whose data is the model itself: buildLoadData keys the load by the model and
 * returns a fetcher that hands the same object straight back. One shared instance serves every
 * model type, and the nested factory always builds that instance.
 */
package unnamed;

import android.support.annotation.NonNull;

public class UnitModelLoader<Model> implements ModelLoader<Model, Model> {

    /**
     * getInstance casts this one object to whatever type is requested; the loader has no fields
     * that depend on Model.
     */
    public static final UnitModelLoader<?> instance = new UnitModelLoader<>();

    /**
     * @deprecated Use {@link #getInstance()} instead.
     */
    @Deprecated
    public UnitModelLoader() {
    }

    @SuppressWarnings("unchecked")
    public static <T> UnitModelLoader<T> getInstance() {
        return (UnitModelLoader<T>) instance;
    }

    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height,
                                         @NonNull Options options) {
        // Size and options are ignored; the key is an ObjectKey wrapping the model.
        return new LoadData<>(new ObjectKey(model), new UnitDataFetcher<Model>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        return true;
    }

    private static class UnitDataFetcher<Model> implements DataFetcher<Model> {

        public final Model model;

        public UnitDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(
                @NonNull Options2 priority, @NonNull DataCallback<? super Model> callback) {
            // Delivers the model on the calling thread within this call, so cleanup and cancel
            // have nothing to do.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @NonNull
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Class<Model> getDataClass() {
            // Uses the runtime class, so a subclass instance reports its own class rather than the
            // declared Model type.
            return (Class<Model>) model.getClass();
        }
    }

    /**
     * @param <Model> The type of Model that will be loaded.
     */
    public static class UnitModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {

        public static final UnitModelLoaderFactory<?> instance = new UnitModelLoaderFactory<>();

        /**
         * @deprecated Use {@link #getInstance()} instead.
         */
        @Deprecated
        public UnitModelLoaderFactory() {
        }

        @SuppressWarnings("unchecked")
        public static <T> UnitModelLoaderFactory<T> getInstance() {
            return (UnitModelLoaderFactory<T>) instance;
        }

        @NonNull
        @Override
        public ModelLoader<Model, Model> build(ModelLoaderFactories unused) {
            // The factories argument is ignored; every build returns the one shared loader.
            return UnitModelLoader.getInstance();
        }
    }
}
