/*
 * Model loader for strings beginning with "data:image". Each load gets a fetcher that decodes the
 * whole string synchronously through the shared DataDecoder. The fetcher reports the result, or
 * the decoder's IllegalArgumentException, to the callback, and later asks the decoder to close
 * what it produced. StreamFactory builds such loaders for InputStream output.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parses the data from a "data:image" uri loading only the data.
 */
public final class DataUriLoader<Data> implements ModelLoader<String, Data> {
	public final DataDecoder<Data> dataDecoder;

	public interface DataDecoder<Data> {

		Data decode(String dataUriAsString) throws IllegalArgumentException;

		void close(Data data) throws IOException;

		Class<Data> getDataClass();
	}

	public DataUriLoader(DataDecoder<Data> dataDecoder) {
		this.dataDecoder = dataDecoder;
	}

	@Override
	public LoadData<Data> buildLoadData(@NonNull String model, int width, int height,
										@NonNull Options options) {
		// The cache key is the full data URI string, so identical URIs share a key.
		return new LoadData<>(new ObjectKey(model), new DataUriFetcher<>(model, dataDecoder));
	}

	@Override
	public boolean handles(@NonNull String model) {
		// The prefix test is case-sensitive, so an upper-case "DATA:IMAGE" string is not handled.
		return model.startsWith("data:image");
	}

	private static final class DataUriFetcher<Data> implements DataFetcher<Data> {
		public final String url;
		public final DataDecoder<Data> decoder;
		public Data data;

		public DataUriFetcher(String url, DataDecoder<Data> decoder) {
			this.url = url;
			this.decoder = decoder;
		}

		@Override
		public void loadData(@NonNull Options2 priority,
							 @NonNull DataCallback<? super Data> callback) {
			try {
				// Decoding happens inside loadData, so the callback fires before this method
				// returns.
				data = decoder.decode(url);
				callback.onDataReady(data);
			} catch (IllegalArgumentException e) {
				callback.onLoadFailed(e);
			}
		}

		@Override
		public void cleanup() {
			try {
				// When decode threw on the first load, data is still null and close receives that
				// null.
				decoder.close(data);
			} catch (IOException e) {
				// At least we tried!
			}
		}

		@Override
		public void cancel() {
			// Do nothing.
		}

		@NonNull
		@Override
		public Class<Data> getDataClass() {
			return decoder.getDataClass();
		}

		@NonNull
		@Override
		public DataSource getDataSource() {
			return DataSource.LOCAL;
		}
	}

	public static final class StreamFactory implements ModelLoaderFactory<String, InputStream> {
		/**
		 * One decoder instance is created per factory and shared by every loader it builds.
		 */
		public final DataDecoder<InputStream> dataDecoder = new StreamDataDecoder(this);

		@NonNull
		@Override
		public ModelLoader<String, InputStream> build(@NonNull ModelLoaderFactories multiFactory) {
			return new DataUriLoader<>(dataDecoder);
		}
	}
}
