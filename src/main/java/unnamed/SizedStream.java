/*
 * Contract for a data source that reports its length and can open an InputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface SizedStream {
   long size();

   InputStream openStream() throws IOException;
}
