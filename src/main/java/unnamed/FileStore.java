package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Small key/value files in java.util.Properties format (e.g. the channel kept on shared storage).
 */
public class FileStore {

    /**
     * The value of key in the file, or null when the file or key is missing.
     */
    public static String readProperty(String filePath, String key) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return null;
        }
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            properties.load(in);
            return properties.getProperty(key);
        } catch (IOException e) {
            Logger2.error("FileStore", "read " + filePath + " failed: " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Replaces the file dir/fileName with the given properties, creating dir when needed.
     */
    public static boolean writeProperties(String dir, String fileName, Properties properties) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(folder, fileName));
            properties.store(out, null);
            return true;
        } catch (IOException e) {
            Logger2.error("FileStore", "write " + fileName + " failed: " + e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
