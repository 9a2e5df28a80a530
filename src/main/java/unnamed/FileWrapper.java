/*
 * Resource holder that wraps a File and passes it straight to the DirectResource base.
 */
package unnamed;

import java.io.File;

public class FileWrapper extends DirectResource<File> {
    public FileWrapper(File value) {
        super(value);
    }
}
