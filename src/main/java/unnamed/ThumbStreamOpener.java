/*
 * Opens streams for thumbnail content URIs. getFilePath asks queryResolver.a for a cursor and
 * takes the first column of the first row. openInputStream turns that path into a File through
 * fileService and opens it as a file URI only when isFileUsable accepts it. getOrientation opens
 * the URI itself, passes the stream with the decoders and array pool to Og.a and returns its
 * result, or -1 on failure.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ThumbStreamOpener {
    public static final jh DEFAULT_FILE_SERVICE = new jh();

    public final Zh arrayPool;
    public final mh queryResolver;
    public final jh fileService;
    public final ContentResolver contentResolver;
    public final List<Ng> decoders;

    public ThumbStreamOpener(List<Ng> decoders, mh queryResolver,
                             Zh arrayPool, ContentResolver contentResolver) {
        this(decoders, DEFAULT_FILE_SERVICE, queryResolver, arrayPool, contentResolver);
    }

    public ThumbStreamOpener(List<Ng> decoders, jh fileService,
                             mh queryResolver, Zh arrayPool, ContentResolver contentResolver) {
        this.fileService = fileService;
        this.queryResolver = queryResolver;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.decoders = decoders;
    }

    public int getOrientation(Uri uri) {
        InputStream is = null;
        try {
            is = contentResolver.openInputStream(uri);
            return Og.a(decoders, is, arrayPool);
        } catch (IOException | NullPointerException e) {
            if (Log.isLoggable("ThumbStreamOpener", Log.DEBUG)) {
                Log.d("ThumbStreamOpener", "Failed to open uri: " + uri, e);
            }
            return -1;
        } finally {
            // The stream is closed on every path. A failure while closing is dropped so it cannot
            // replace the value being returned.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }
    }

    @Nullable
    public final String getFilePath(@NonNull Uri uri) {
        Cursor cursor = queryResolver.a(uri);
        try {
            // Only the first row is read. A null or empty cursor leads to null, after any cursor
            // has been closed.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public InputStream openInputStream(Uri uri) throws FileNotFoundException {
        String filePath = getFilePath(uri);
        // A missing or empty path returns null rather than throwing, so callers must check for
        // null.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = fileService.a(filePath);
        // The file is rejected unless fileService.a returns true and fileService.b is above 0. For
        // example, b returning 0 makes this method return null.
        if (!isFileUsable(file)) {
            return null;
        }

        Uri fileUri = Uri.fromFile(file);
        try {
            return contentResolver.openInputStream(fileUri);
        } catch (NullPointerException e) {
            // The NPE becomes a FileNotFoundException with the NPE as its cause, matching the
            // declared exception. initCause returns Throwable, hence the cast.
            throw (FileNotFoundException) new FileNotFoundException(
                    "NPE opening uri: " + uri + " -> " + fileUri).initCause(e);
        }
    }

    public final boolean isFileUsable(File file) {
        return fileService.a(file) && 0 < fileService.b(file);
    }
}
