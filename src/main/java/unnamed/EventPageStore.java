/*
 * Keeps page event records in a local SQLite table whose key is clientTimestamp. Saving writes a
 * whole batch in one transaction, loading returns up to 200 of the oldest rows at or below a
 * cutoff, and deleting removes rows at or below a cutoff. Each method opens the database itself
 * and closes it before returning. Exceptions are printed and turned into false, null or a silent
 * return.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

import com.fenrelor.syb.app.dc.entity.EventPageInfo;

import java.util.ArrayList;
import java.util.List;

public class EventPageStore {

    public final EventDbHelper dbHelper;

    /**
     * The helper is built once per store; the database file is only opened when a method asks for
     * it.
     */
    public EventPageStore(){
        this.dbHelper = new EventDbHelper((Context) ResourceUtil.getContextRef().get());
    }

    public boolean saveEventPages(List<EventPageInfo> pageInfoList) {
        // A null or empty list returns false without opening the database.
        if(pageInfoList==null||pageInfoList.isEmpty()) return false;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Only the most recent replace result is kept; replace returns -1 when a row could not
            // be written.
            long nResult = -1;
            try {
                db.beginTransaction();
                for (EventPageInfo pageInfo : pageInfoList) {
                    ContentValues values = new ContentValues();
                    values.put("event",pageInfo.getEvent());
                    values.put("pageId",pageInfo.getPageId());
                    values.put("pageExt",pageInfo.getPageExt());
                    values.put("clientTimestamp",pageInfo.getClientTimestamp());
                    values.put("duration",pageInfo.getDuration());
                    // replace inserts or overwrites by primary key, so two pages with the same
                    // clientTimestamp leave only the later one.
                    nResult = db.replace("page_table", null, values);
                }
                // Without this mark endTransaction rolls back every row of the batch, which is
                // what happens when anything in the loop throws.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
            return nResult != -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(db!=null)db.close();
        }
        return false;
    }

    public List<EventPageInfo> loadPagesBefore(long clientTimestamp) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            try {
                // The ORDER BY and LIMIT travel inside the selection, which is placed after WHERE,
                // so the query returns at most 200 rows at or below the cutoff, oldest first.
                cursor = db.query("page_table", null, "clientTimestamp <= ? order by clientTimestamp limit 200",
                        new String[]{clientTimestamp + ""}, null, null, null);
                // A null cursor and any exception both give null, while a query with no matching
                // rows gives an empty list.
                if(cursor==null) return null;
                List<EventPageInfo> pageInfos = new ArrayList<>();
                while (cursor.moveToNext()){
                    String event = cursor.getString(cursor.getColumnIndex("event"));
                    String pageId = cursor.getString(cursor.getColumnIndex("pageId"));
                    String pageExt = cursor.getString(cursor.getColumnIndex("pageExt"));
                    long timestamp = cursor.getLong(cursor.getColumnIndex("clientTimestamp"));
                    long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                    // Arguments follow the constructor's order, with timestamp and duration before
                    // pageExt.
                    pageInfos.add(new EventPageInfo(event,pageId,timestamp,duration,pageExt));
                }
                return pageInfos;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed here, before the outer finally closes the database.
                if(cursor!=null) cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(db!=null) db.close();
        }
        return null;
    }

    public void deletePagesBefore(long clientTimestamp) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Removes every row at or below the cutoff, including any beyond the 200 that
            // loadPagesBefore returned for the same value.
            db.delete("page_table","clientTimestamp <= ?",new String[]{clientTimestamp+""});

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(db!=null) db.close();
        }
    }

    private class EventDbHelper extends SQLiteOpenHelper {

        /**
         * With clientTimestamp as primary key, each timestamp holds at most one page.
         */
        public final String createTableSql = "CREATE TABLE page_table " +
                "(clientTimestamp LONG PRIMARY KEY, " +
                "event VARCHAR NOT NULL, " +
                "pageId VARCHAR NOT NULL, " +
                "pageExt VARCHAR, " +
                "duration LONG);";

        public EventDbHelper(@Nullable Context context) {
            // Version 1 with an empty onUpgrade, so raising the version would leave the existing
            // table unchanged.
            super(context, "dc_event_db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(createTableSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }
}
