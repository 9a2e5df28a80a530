/*
 * Model loader that turns an in-memory byte array into the requested data type: buildLoadData keys
 * the request on the array and creates a fetcher, the fetcher runs the converter when loadData is
 * called, and the two nested factories build loaders whose converter yields a ByteBuffer or an
 * InputStream.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    public final ByteArrayConverter<Data> converter;

    public ByteArrayLoader(ByteArrayConverter<Data> converter) {
        this.converter = converter;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull byte[] jmodel, int w, int h, @NonNull Options option) {
        // Width, height and options are ignored because the bytes are already in memory; the array
        // object itself becomes the cache key.
        return new LoadData<>(new ObjectKey(jmodel), new ByteArrayFetcher<>(jmodel, this.converter));
    }

    @Override
    public boolean handles(@NonNull byte[] jmodel) {
        // Every byte array is accepted.
        return true;
    }

    private static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final ByteArrayConverter<Data> converter;
        public final byte[] data;

        public ByteArrayFetcher(byte[] data, ByteArrayConverter<Data> converter) {
            this.data = data;
            this.converter = converter;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            // Conversion happens synchronously on the calling thread and the result goes straight
            // to the callback, with no failure path.
            callback.onDataReady(this.converter.convert(this.data));
        }

        /**
         * Nothing is opened, so cleanup and cancel have nothing to undo.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return this.converter.getDataClass();
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // Reported as local data since the bytes are already held in memory.
            return DataSource.LOCAL;
        }
    }

    /**
     * Fixes the output type: getDataClass names it and convert produces it from the raw bytes.
     */
    public interface ByteArrayConverter<Data> {
        Class<Data> getDataClass();

        Data convert(byte[] data);
    }

    public static class ByteArrayBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @Override
        @NonNull
        public ModelLoader<byte[], ByteBuffer> build(@NonNull ModelLoaderFactories multiFactory) {
            return new ByteArrayLoader<>(new ByteBufferConverter(this));
        }
    }

    public static class ByteArrayStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        @NonNull
        public ModelLoader<byte[], InputStream> build(@NonNull ModelLoaderFactories multiFactory) {
            return new ByteArrayLoader<>(new InputStreamConverter(this));
        }
    }


}
