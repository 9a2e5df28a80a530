/*
 * File opener that exposes a file as a FileInputStream, closes the stream it is handed, and
 * reports InputStream as its data type; open throws FileNotFoundException when the file cannot be
 * opened.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileInputStreamOpener implements FileLoaderFactory.FileOpener<InputStream> {
    @Override
    public InputStream open(File file) throws FileNotFoundException {
      return new FileInputStream(file);
    }

    @Override
    public void close(InputStream data) throws IOException {
      data.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }
  }
