/*
 * Produces a loader that turns a content Uri into a File by asking the ContentResolver for the
 * row's DATA path. The factory makes one loader per call, bound to its context. Each load call
 * pairs an rl built from the uri with a fresh UriFileFetcher, and the fetcher does its query and
 * its callback within a single a() call.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Translates {@link android.net.Uri Uris} that point to a file on disk into
 * {@link java.io.File Files}.
 */
public final class UriFileLoader implements _i<Uri, File> {
  public final Context context;

  /**
   * Queries the {@link android.content.ContentResolver} with the uri and reads the file path
   * from the {@link android.provider.MediaStore.MediaColumns#DATA} column of the resulting
   * {@link Cursor}.
   */
  private static class UriFileFetcher implements Yg<File> {
    public static final String[] PROJECTION = { MediaStore.MediaColumns.DATA };
    public final Context context;
    public final Uri uri;

    public UriFileFetcher(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
    }

    @Override
    public void a(@NonNull qg priority, @NonNull Yg.a<? super File> callback) {
      // The query runs on the calling thread, and only the first row is read.
      Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null /*selection*/,
          null /*selectionArgs*/, null /*sortOrder*/);

      String path = null;
      if (cursor != null) {
        try {
          if (cursor.moveToFirst()) {
            path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[0]));
          }
        } finally {
          // The cursor is closed even when the DATA column is missing and getColumnIndexOrThrow
          // throws.
          cursor.close();
        }
      }

      // A null cursor, no rows, or a null or empty path all end in a FileNotFoundException passed
      // to the callback.
      if (TextUtils.isEmpty(path)) {
        callback.a(new FileNotFoundException("Failed to find file path for: " + uri));
      } else {
        callback.a(new File(path));
      }
    }

    /**
     * Nothing to release here: the cursor is already closed before a() returns.
     */
    @Override
    public void b() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<File> a() {
      return File.class;
    }

    @NonNull
    @Override
    public Ig getDataSource() {
      return Ig.LOCAL;
    }
  }

  public UriFileLoader(Context context) {
    this.context = context;
  }

  @Override
  public _i.a<File> a(@NonNull Uri uri, int width, int height, @NonNull Sg options) {
    // width, height and options are not used; only the uri shapes the result.
    return new _i.a<>(new rl(uri), new UriFileFetcher(context, uri));
  }

  @Override
  public boolean a(@NonNull Uri uri) {
    return kh.b(uri);
  }

  /**
   * Creates {@link UriFileLoader} instances.
   */
  public static final class UriFileFactory implements aj<Uri, File> {
    public final Context context;

    public UriFileFactory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public _i<Uri, File> a(dj factories) {
      return new UriFileLoader(context);
    }
  }
}
