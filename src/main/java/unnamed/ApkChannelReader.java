package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Reads the channel block a channel-packing tool writes into an APK (the "V1" way): the text kept
 * in the zip file's end-of-central-directory comment. Returns null when the file cannot be read or
 * carries no comment.
 */
public final class ApkChannelReader {

    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int MAX_COMMENT_SIZE = 0xFFFF;

    private ApkChannelReader() {
    }

    public static String readChannel(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(apk, "r");
            long length = file.length();
            if (length < EOCD_MIN_SIZE) {
                return null;
            }
            // The end record sits at the end of the file, followed only by its comment, so it is
            // searched backwards over at most the largest comment a zip allows.
            long stop = Math.max(0, length - EOCD_MIN_SIZE - MAX_COMMENT_SIZE);
            for (long pos = length - EOCD_MIN_SIZE; pos >= stop; pos--) {
                file.seek(pos);
                if (Integer.reverseBytes(file.readInt()) != EOCD_SIGNATURE) {
                    continue;
                }
                file.seek(pos + 20);
                int commentLength = Short.reverseBytes(file.readShort()) & 0xFFFF;
                if (pos + EOCD_MIN_SIZE + commentLength != length) {
                    continue;
                }
                if (commentLength == 0) {
                    return null;
                }
                byte[] comment = new byte[commentLength];
                file.readFully(comment);
                return new String(comment, "UTF-8").trim();
            }
            return null;
        } catch (Exception e) {
            Logger2.error("ApkChannelReader", "readChannel: " + e);
            return null;
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
