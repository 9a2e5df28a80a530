/*
 * Implements the FileLoaderFactory opener by opening files as read-only ParcelFileDescriptors and
 * closing them again. It reports ParcelFileDescriptor as its data type, and open throws
 * FileNotFoundException when the file cannot be opened.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileDescriptorFetcher implements FileLoaderFactory.FileOpener<ParcelFileDescriptor> {

    @Override
    public ParcelFileDescriptor open(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
