/*
 * Copies an InputStream into a file through a pooled 65,536-byte buffer. It returns true only when
 * every byte was written and the file closed without error.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamFileEncoder implements FileEncoder<InputStream> {

    public final ArrayPool byteArrayPool;

    public StreamFileEncoder(ArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file,
                     @NonNull Options options) {
    	byte[] buffer = byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            // Loops until read returns -1; the input stream is not closed here, so it stays the
            // caller's to close.
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // After a successful close, this second close has no effect under the Closeable
            // contract; the buffer goes back to the pool on every path.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            byteArrayPool.put(buffer);
        }

        return success;
    }
}
