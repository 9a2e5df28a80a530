package unnamed;

import java.io.File;

/**
 * 文件 MD5 校验
 */
public class FileMd5Checker {

    /**
     * True when the file exists and its MD5 equals the expected hex digest (case ignored).
     */
    public static boolean check(String md5, File file) {
        if (md5 == null || file == null || !file.exists()) {
            return false;
        }
        return md5.equalsIgnoreCase(CryptoUtils.md5File(file));
    }

    public static boolean checkMd5(String md5, File file) {
        return check(md5, file);
    }

    public static boolean verify(String md5, File file) {
        return check(md5, file);
    }

    public static String md5(String text) {
        return CryptoUtils.md5(text);
    }
}
