/*
 * Base for sources that wrap another source. Every read, timeout and close call passes straight to
 * the delegate, so subclasses override only what they need to intercept.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource2 implements ClosableSource {

    public final ClosableSource delegate;

    public ForwardingSource2(ClosableSource delegate) {
        // A null delegate is rejected at construction instead of failing on first use.
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public long read( Buffer2 buffer, long byteCount) throws IOException {
        return delegate.read(buffer, byteCount);
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
