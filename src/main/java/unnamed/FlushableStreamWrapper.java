/*
 * Forwards flush and close to the wrapped CacheStore, which must be set before either call.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public final class FlushableStreamWrapper implements Closeable, Flushable {

	public CacheStore wrapped;

	@Override
	public void flush() throws IOException {
		wrapped.flush();
	}

	@Override
	public void close() throws IOException {
		wrapped.close();
	}

}
