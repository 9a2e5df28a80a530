/*
 * Static helpers for reading and writing whole files as text or bytes. Writes go through
 * createFile, which first builds any missing parent directories with ensureDirectory. Reads go
 * through readFileBytes, which drains a FileInputStream with readStreamBytes and closes it there.
 * Failures are printed rather than thrown and come back as false, null or an empty string.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class FileUtils3 {

    /**
     * Chunk size for each read in readStreamBytes; it is public and not final, so changing it
     * alters every later read.
     */
    public static int BUFFER_SIZE = 8192;

    public static boolean writeString(String filePath, String content) {
        // Passing false for isOverride replaces existing content instead of appending; a blank
        // path gives a null File and so a false result.
        return writeFile(toFile(filePath), content, false);
    }

    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing path counts as success only if it is a regular file; a directory at that
            // path gives false.
            return file.isFile();
        }
        if (!ensureDirectory(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String readString(String filePath) {
        // A null charset means the platform default encoding; a blank or missing path returns
        // null.
        return readStringFromFile(toFile(filePath), null);
    }

    /**
     * 读取指定文件的全部字节，文件不存在时返回null
     */
    public static byte[] readFileBytes(File file) {
        if (!fileExists(file))
            return null;
        try {
            // readStreamBytes closes the stream in every path, so nothing is closed here.
            return readStreamBytes(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将字符串内容写入指定文件
     * 文件不存在时会自动新建文件和目录
     *
     * @param isOverride：为true时追加到文件末尾，否则覆盖内容
     *
     * @return true-成功
     */
    public static boolean writeFile(File file, String content, boolean isOverride) {
        if (file == null || (content == null))
            return false;

        // createFile returns true for a file that already exists, so writing to an existing file
        // still goes ahead.
        if (!createFile(file))
            return false;

        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file, isOverride));
            bw.write(content);
            bw.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening, writing or flushing fails. A close failure after a successful write is
        // only logged, and the earlier true still stands.
        return false;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 是否为null或仅含空白字符
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }

        int length = str.length();

        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static String readStringFromFile(File file, String charset) {
        byte[] bfile = readFileBytes(file);
        if (bfile == null) {
            return null;
        }
        // A whitespace-only charset such as "  " falls back to the platform default instead of
        // failing the lookup.
        if (isBlank(charset)) {
            return new String(bfile);
        } else {
            try {
                return new String(bfile, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // An unknown charset gives an empty string, whereas a missing file gives null, so
                // callers can tell the two apart.
                return "";
            }
        }
    }

    public static File toFile(String path) {
        // Whitespace-only paths such as " " count as absent and give null, which readString turns
        // into null and writeString into false.
        if (isBlank(path)) {
            return null;
        }
        return new File(path);
    }

    /**
     * 确保指定目录存在，不存在时会自动创建目录
     *
     * @return true-存在
     */
    public static boolean ensureDirectory(File dir) {
        // A path that already exists as a regular file gives false and is left alone; mkdirs also
        // creates any missing ancestors.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    /**
     * 获取输入流内容，完成后自动关闭输入流
     */
    public static byte[] readStreamBytes(InputStream is) {
        byte[] ret = null;
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int len = -1;
            // A read may return fewer bytes than asked, so only len bytes are copied each time; a
            // 10000-byte file might arrive as 8192 and then 1808.
            while ((len = is.read(buffer, 0, BUFFER_SIZE)) != -1) {
                baos.write(buffer, 0, len);
            }
            // If read throws partway through, this line is skipped, ret stays null and the bytes
            // read so far are dropped.
            ret = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }
}
