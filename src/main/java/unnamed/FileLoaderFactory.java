package unnamed;

import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link ModelLoader} that loads files from the local device using
 * {@link ParcelFileDescriptor} or {@link InputStream}s.
 *
 * @param <Data> The type of data that will be loaded for any given {@link java.io.File}.
 */
public class FileLoaderFactory<Data> implements ModelLoader<File, Data> {

  public final FileOpener<Data> fileOpener;

  public FileLoaderFactory(FileOpener<Data> fileOpener) {
    this.fileOpener = fileOpener;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull File file, int width, int height,
      @NonNull Options options) {
    // The File is the cache key; width, height and options do not affect loading.
    return new LoadData<>(new ObjectKey(file), new FileFetcher<>(file, fileOpener));
  }

  @Override
  public boolean handles(@NonNull File file) {
    // Every File is accepted; failures surface only when opening it.
    return true;
  }

  /**
   * Opens a specific type of resource from a {@link java.io.File}.
   *
   * @param <Data> The type that will be opened.
   */
  public interface FileOpener<Data> {
    Data open(File file) throws FileNotFoundException;

    void close(Data data) throws IOException;

    Class<Data> getDataClass();
  }

  /**
   * A factory for producing {@link ParcelFileDescriptor}s from {@link File}s.
   */
  public static class FileDescriptorFactory extends FileFactory<ParcelFileDescriptor> {
    public FileDescriptorFactory() {
      super(new FileDescriptorFetcher());
    }
  }

  public static class FileFactory<Data> implements ModelLoaderFactory<File, Data> {
    public final FileOpener<Data> opener;

    public FileFactory(FileOpener<Data> opener) {
      this.opener = opener;
    }

    @NonNull
    @Override
    public final ModelLoader<File, Data> build(@NonNull ModelLoaderFactories multiFactory) {
      // Each build returns a new loader sharing this factory's single opener.
      return new FileLoaderFactory<>(opener);
    }

  }

  /**
   * A factory for producing {@link InputStream}s from {@link File}s.
   */
  public static class InputStreamFactory extends FileFactory<InputStream> {
    public InputStreamFactory() {
      super(new FileInputStreamOpener());
    }
  }

  private static final class FileFetcher<Data> implements DataFetcher<Data> {
    public final File file;
    public final FileOpener<Data> opener;
    public Data data;

    public FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public void loadData(@NonNull Options2 priority, @NonNull DataCallback<? super Data> callback) {
      try {
        // Only FileNotFoundException is caught. data then stays null, so cleanup has nothing to
        // close.
        data = opener.open(file);
      } catch (FileNotFoundException e) {
        if (Log.isLoggable("FileLoader", Log.DEBUG)) {
          Log.d("FileLoader", "Failed to open file", e);
        }
        callback.onLoadFailed(e);
        return;
      }

      // The opened data is held until cleanup closes it; the callback must not close it itself.
      callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
      if (data != null) {
        try {
          // Close failures are ignored, because cleanup cannot report errors.
          opener.close(data);
        } catch (IOException e) {
          // Do nothing.
        }
      }
    }

    /**
     * Opening happens synchronously in loadData, so there is nothing in flight to cancel.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return opener.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      // Files are always reported as local data.
      return DataSource.LOCAL;
    }
  }
}
