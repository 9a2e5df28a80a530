/*
 * Saves a login account to a SQLite database and reads it back; ScreenConfig supplies the
 * database's name and path. saveAccount checks the context, the model and the external-storage
 * write permission, then writes one row inside a non-exclusive transaction. loadAccount checks
 * read permission and returns the username and pwd of the most recently saved row. Each call
 * builds its own helper and closes the database in a finally block, so no connection is shared
 * between calls. The nested helper runs the SQL text of both migration providers on create and
 * runs the second one again on every open.
 */
package unnamed;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.content.ContextCompat;

import com.fenrelor.syb.model.AuthInfo;

import java.util.Date;

public class AccountStore {
    public void saveAccount(Context context, AuthInfo tModel) {
        if (context == null) {
            Logger2.warn("T_SDK", "context null");
            return;
        }

        if (tModel == null) {
            Logger2.warn("T_SDK", "tModel null");
            return;
        }

        // Without the permission nothing is written and the caller gets no signal beyond the log
        // line.
        int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            Logger2.warn("T_SDK", "no storage permission");
            return;
        }

        SQLiteDatabase db = null;
        try {
            db = new AccountStore.AccountDbHelper(context,
                    ScreenConfig.getScreenInfo().getDbName(),
                    ScreenConfig.getScreenInfo().getDbPath(),
                    null, 1).getWritableDatabase();
            // A read-only handle only logs; no row is written and no transaction is started.
            if (db.isReadOnly()) {
                Logger2.error("T_SDK", "db read only");
            } else {
                // setTransactionSuccessful is reached only if writeAccount returns normally, so
                // endTransaction commits on success and rolls back if the write throws.
                db.beginTransactionNonExclusive();

                try {
                    writeAccount(db, tModel);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so the caller cannot tell a failed save from a
            // successful one.
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public synchronized AuthInfo loadAccount(Context context) {
        if (context == null) {
            Logger2.warn("T_SDK", "context null");
            return null;
        }

        int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            Logger2.warn("T_SDK", "no read storage permission");
            return null;
        }

        SQLiteDatabase db = null;
        try {
            db = new AccountStore.AccountDbHelper(context,
                    ScreenConfig.getScreenInfo().getDbName(),
                    ScreenConfig.getScreenInfo().getDbPath(),
                    null, 1).getReadableDatabase();

            Cursor cursor = null;
            try {
                // Sorting by last_login_time descending puts the newest save first. Only that
                // first row is examined: if its username or pwd is empty, null is returned and
                // older rows are not tried.
                cursor = db.query("account", new String[]{
                        "username", "pwd"
                }, null, null, null, null, "last_login_time DESC");
                if (cursor.moveToFirst()) {
                    String username = cursor.getString(cursor.getColumnIndex("username"));
                    String pwd = cursor.getString(cursor.getColumnIndex("pwd"));
                    if (!StringUtils2.isEmpty(username) && !StringUtils2.isEmpty(pwd)) {
                        // Returning here still runs both finally blocks, which close the cursor
                        // and then the database.
                        return new AuthInfo(username, pwd);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        // Reached when the table has no rows, the newest row has an empty field, or any step
        // threw.
        return null;
    }

    /**
     * Expects to run inside the caller's transaction. The last_login_time stamp is the current
     * epoch milliseconds, which is what loadAccount sorts on; saving account A and then B makes B
     * the one loaded. replace inserts the row, or replaces an existing row that conflicts on a
     * unique constraint.
     */
    public final void writeAccount(SQLiteDatabase db, AuthInfo tModel) {
        ContentValues values = new ContentValues(8);
        values.put("user_id", tModel.getUserID());
        values.put("tt_account", tModel.getTTAccount());
        values.put("username", tModel.getUserName());
        values.put("phone", tModel.getPhone());
        values.put("pwd", tModel.pwd);
        values.put("avatar_url", tModel.getAvatarURL());
        values.put("last_login_time", new Date().getTime());
        values.put("has_pay_password", tModel.getHasPayPassword());
        db.replace("account", null, values);
    }


    private static class AccountDbHelper extends VersionedDbHelper {
        /**
         * Array order matters: onOpen indexes this array directly and re-runs the second entry.
         */
        public NameProvider[] migrations = new NameProvider[]{
                new AccountTableMigration(),
                new AccountIndexMigration()
        };

        public AccountDbHelper(Context context, String name, String path, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, path, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (NameProvider migration : migrations) {
                db.execSQL(migration.getLabel());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // Runs on every open, after onCreate on a fresh database, so that statement executes
            // twice on first creation.
            db.execSQL(migrations[1].getLabel());
        }
    }
}
