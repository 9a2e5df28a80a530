package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Turns a model into load data for a target size; handles() says whether this loader accepts the
 * model at all.
 */
public interface ModelLoader<Model, Data> {

    /**
     * Pairs the key for a load with the fetcher that produces its data, plus any alternate keys.
     */
    class LoadData<Data> {
        public final DigestKey sourceKey;
        public final List<DigestKey> alternateKeys;
        public final DataFetcher<Data> fetcher;

        /**
         * With no alternate keys given, an empty immutable list is stored rather than null.
         */
        public LoadData(@NonNull DigestKey sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<DigestKey>emptyList(), fetcher);
        }

        public LoadData(@NonNull DigestKey sourceKey, @NonNull List<DigestKey> alternateKeys,
                        @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = Preconditions3.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions3.checkNotNull(alternateKeys);
            this.fetcher = Preconditions3.checkNotNull(fetcher);
        }
    }

    /**
     * Builds the load data for the given model at the given size.
     *
     * @param model The model representing the resource to be loaded.
     * @param width The width of the target.
     * @param height The height of the target.
     * @param options Additional options to apply when loading the resource.
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

    /**
     * Returns whether this loader can load the given model.
     *
     * @param model The model to check.
     */
    boolean handles(@NonNull Model model);
}
