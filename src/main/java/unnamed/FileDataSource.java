/*
 * Stream source backed by one non-null file. Each openStream call opens a new FileInputStream that
 * the caller must close, and size reports the file's current length.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDataSource implements SizedStream {
    public final File file;

    public FileDataSource(File file) {
        this.file = Preconditions2.checkNotNull(file);
    }

    @Override
    public InputStream openStream() throws IOException {
        return new FileInputStream(file);
    }

    public File getFile() {
        return file;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both follow File, which compares abstract path names, so two
        // sources for the same path are equal.
        if (o != null && o instanceof FileDataSource) {
            FileDataSource other = (FileDataSource) o;
            return file.equals(other.file);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public long size() {
        // File.length returns 0 for a missing file, so size cannot tell a missing file from an
        // empty one.
        return file.length();
    }

    public static FileDataSource fromNullableFile(File file) {
        // Gives null for a null file instead of failing checkNotNull.
        return file != null ? new FileDataSource(file) : null;
    }
}
