/*
 * Opens the helper's database in a chosen directory by handing the base helper a context wrapper
 * whose database path and open calls point there; the base helper then creates, upgrades and opens
 * the file as usual through that wrapper.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * SQLiteOpenHelper whose database file lives in a directory of the caller's choosing (e.g. shared
 * storage) instead of the app's private database directory.
 */
public abstract class VersionedDbHelper extends SQLiteOpenHelper {

    public VersionedDbHelper(Context context, String name, final String path,
                             SQLiteDatabase.CursorFactory factory, int version) {
        // A null path passes the context unchanged, so the database stays in the default location.
        super(path == null ? context : new ContextWrapper(context) {
            @Override
            public File getDatabasePath(String databaseName) {
                File dir = new File(path);
                // Missing directories are created on each lookup, before the file inside is named.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                return new File(dir, databaseName);
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String databaseName, int mode,
                                                       SQLiteDatabase.CursorFactory cursorFactory) {
                // The mode flags are not passed on; the file is opened or created directly at the
                // redirected path.
                return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(databaseName), cursorFactory);
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String databaseName, int mode,
                                                       SQLiteDatabase.CursorFactory cursorFactory,
                                                       android.database.DatabaseErrorHandler errorHandler) {
                return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(databaseName).getPath(), cursorFactory, errorHandler);
            }
        }, name, factory, version);
    }
}
