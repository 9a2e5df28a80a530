/*
 * Callback for file additions, removals and changes, each passing that File.
 */
package unnamed;

import java.io.File;

public interface FileCallback {
    void onFileAdded(File file);

    void onFileRemoved(File file);

    void onFileChanged(File file);
}
