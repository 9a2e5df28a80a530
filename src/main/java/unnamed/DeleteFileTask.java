/*
 * Runnable that deletes one file and logs an error if delete returns false, for example when the
 * file does not exist.
 */
package unnamed;

import android.util.Log;

import java.io.File;

public final class DeleteFileTask implements Runnable {

    public final File mFile;

    public DeleteFileTask(File fileToDelete) {
        this.mFile = fileToDelete;
    }

    @Override
    public void run() {
        boolean result = this.mFile.delete();
        if (!result) {
            Log.e("LogUtils", "delete " + this.mFile + " failed!");
        }

    }
}
