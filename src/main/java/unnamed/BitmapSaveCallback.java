/*
 * Fresco bitmap subscriber that saves the decoded picture at filePath as a PNG, creating missing
 * parent folders first. Every outcome goes through report. On success it passes code 0, an empty
 * message and the path as an extra argument. A null bitmap, a write or compress error, or a failed
 * download passes -1 with a reason and no path. With a null callback the result is only logged.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a fetched picture to the given file (PNG) for ImageManager.downloadPic; the callback, if
 * any, gets code 0 and the file path, or -1 on failure.
 */
public class BitmapSaveCallback extends BaseBitmapDataSubscriber {

    public final ImageManager manager;
    public final String filePath;
    public final ResultCallback5 callback;

    public BitmapSaveCallback(ImageManager manager, String filePath, ResultCallback5 callback) {
        this.manager = manager;
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        if (bitmap == null) {
            report(-1, "bitmap null");
            return;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        // If the folder cannot be made, opening the stream below throws FileNotFoundException,
        // which is an IOException and is reported as -1.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // A false return from compress is turned into an IOException so it takes the same
            // failure path; try-with-resources still closes the stream.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("compress failed");
            }
            Logger2.debug(manager.tag, "picture saved to %s", filePath);
            report(0, "");
        } catch (IOException e) {
            Logger2.error(manager.tag, "save picture " + filePath, e);
            report(-1, e.getMessage());
        }
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        Logger2.warn(manager.tag, "download picture failed %s", filePath);
        report(-1, "download failed");
    }

    private void report(int code, String msg) {
        if (callback != null) {
            if (code == 0) {
                callback.onResult(0, msg, filePath);
            } else {
                callback.onResult(code, msg);
            }
        }
    }
}
