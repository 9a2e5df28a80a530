/*
 * Static file helpers built on java.io: existence checks, recursive deletion, extension lookup,
 * the download temp path, a readable speed string, and text read and write for files and assets.
 * The readers and the writer catch IOException, log it through Logger2 and return null or false
 * instead of throwing. Reading goes through one buffered loop that collects the whole stream in
 * memory before decoding.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.volley1.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * File helpers: existence, deletion, extension, text read/write (files and assets), the download
 * temp-file path and the download-speed text.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    public static boolean exists(String path) {
        // Null or empty paths count as absent, so no File is built from them.
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    public static boolean delete(String path) {
        if (!exists(path)) {
            return false;
        }
        File file = new File(path);
        // Directories are emptied depth-first before deletion, since File.delete does not remove a
        // non-empty directory. The result reports only whether the top-level path was deleted.
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error, so that case goes straight to deleting the
            // directory itself.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child.getPath());
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    /** The extension without the dot ("" when there is none). */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        // The dot is searched in the name, not the full path, so a dot in a directory name is not
        // used. For example, "archive.tar.gz" gives "gz", ".bashrc" gives "bashrc" and "file."
        // gives "".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** Where FileDownLoadRequest keeps a download until it is complete. */
    public static String getTempFilePath(String savePath) {
        return FileUtils.createTmpFilePath(savePath);
    }

    /** Bytes per second as "1.2MB/s", "350KB/s" or "20B/s". */
    public static String formatSpeed(float bytesPerSecond) {
        // Thresholds are binary: 1048576 bytes/s and up shows MB with one decimal, and 1024 and up
        // shows whole KB. For example, 1572864 gives "1.5MB/s" and 358400 gives "350KB/s".
        // Locale.CHINA keeps the decimal point a '.'.
        if (bytesPerSecond >= 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fMB/s", bytesPerSecond / (1024 * 1024));
        } else if (bytesPerSecond >= 1024) {
            return String.format(Locale.CHINA, "%.0fKB/s", bytesPerSecond / 1024);
        }
        return String.format(Locale.CHINA, "%.0fB/s", bytesPerSecond);
    }

    public static StringBuilder readFile(String path, String charset) {
        if (!exists(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            // Charset.forName throws an unchecked exception for an unknown charset name, and that
            // exception is not caught by the IOException handler.
            return new StringBuilder(new String(readAll(in), Charset.forName(charset)));
        } catch (IOException e) {
            Logger2.error("FileUtils2", "readFile " + path, e);
            return null;
        }
    }

    public static String readAsset(Context context, String name) {
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(name)) {
            // Assets are always decoded as UTF-8, whatever their content.
            return new String(readAll(in), "utf-8");
        } catch (IOException e) {
            Logger2.error("FileUtils2", "readAsset " + name, e);
            return null;
        }
    }

    public static boolean writeToFile(String path, String content, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent directories are created. A failed mkdirs shows up as the IOException from
        // opening the stream, which returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // With append true, the text is added at the end of the file; with false, the file is
        // truncated first.
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes("utf-8"));
            return true;
        } catch (IOException e) {
            Logger2.error("FileUtils2", "writeToFile " + path, e);
            return false;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at the end of the stream, which ends the loop.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
