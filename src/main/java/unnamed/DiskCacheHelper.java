/*
 * Maps a string key to a file in the cache directory and moves values in and out of it as UTF-8
 * JSON text. put writes or deletes the file, the getters read the whole file and parse it to the
 * requested Class or generic Type, and contains only checks that the file exists. Reads, writes
 * and setting the directory all hold the class lock, so concurrent callers do not interleave on
 * one file.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A key/value disk cache (Reservoir-style): each value is stored as JSON (Gson) in its own file
 * under the app's cache directory, named by the MD5 of its key. initReservoir must run first
 * (App.onCreate). Reads of a missing or unreadable entry give null.
 */
public final class DiskCacheHelper {

    public static final String DIR_NAME = "reservoir";
    private static final Gson gson = new Gson();
    /**
     * Null until initReservoir runs; fileOf sets it lazily from ResourceUtil's context, and with
     * neither, put does nothing, the getters return null and contains returns false.
     */
    public static File cacheDir;

    private DiskCacheHelper() {
    }

    public static synchronized void initReservoir(Context context) {
        cacheDir = new File(context.getCacheDir(), DIR_NAME);
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            Logger2.error("DiskCacheHelper", "cannot create " + cacheDir);
        }
    }

    public static void put(String key, Object value) {
        File file = fileOf(key);
        if (file == null) {
            return;
        }
        synchronized (DiskCacheHelper.class) {
            // Storing null removes the entry, so a later read of that key gives null and contains
            // gives false.
            if (value == null) {
                file.delete();
                return;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(gson.toJson(value).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                Logger2.error("DiskCacheHelper", "put " + key, e);
            }
        }
    }

    public static <T> T getByClass(String key, Class<T> clazz) {
        return getByType(key, (Type) clazz);
    }

    public static <T> T read(String key, Class<T> clazz) {
        return getByType(key, (Type) clazz);
    }

    /**
     * A Type lets callers pass generic types, such as a Gson TypeToken's type, which a Class
     * cannot express; parse errors are logged and give null.
     */
    public static <T> T getByType(String key, Type type) {
        String json = readText(key);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            Logger2.error("DiskCacheHelper", "get " + key, e);
            return null;
        }
    }

    public static boolean contains(String key) {
        File file = fileOf(key);
        return file != null && file.exists();
    }

    private static String readText(String key) {
        File file = fileOf(key);
        if (file == null || !file.exists()) {
            return null;
        }
        synchronized (DiskCacheHelper.class) {
            try (InputStream in = new FileInputStream(file)) {
                // The buffer is sized to the file's length. The loop stops when the buffer is full
                // or read returns -1 or 0, and only the off bytes actually read become the string:
                // a 10-byte file read as 6 then 4 bytes ends with off at 10.
                byte[] data = new byte[(int) file.length()];
                int off = 0;
                int n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                    off += n;
                }
                return new String(data, 0, off, StandardCharsets.UTF_8);
            } catch (IOException e) {
                Logger2.error("DiskCacheHelper", "read " + key, e);
                return null;
            }
        }
    }

    private static File fileOf(String key) {
        if (cacheDir == null) {
            if (ResourceUtil.getContext() == null) {
                return null;
            }
            initReservoir(ResourceUtil.getContext());
        }
        return new File(cacheDir, md5(key));
    }

    /**
     * The key must be non-null. Each of the 16 digest bytes becomes two lowercase hex digits (a
     * byte of -1 gives ff), so file names are 32 characters long; without MD5, the key's hashCode
     * in decimal is used instead.
     */
    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        }
    }
}
