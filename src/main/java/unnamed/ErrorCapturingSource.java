/*
 * Wraps a source so that an IOException thrown by a read is recorded on the response holder and
 * then rethrown. The holder can therefore still see the failure after the reader has handled it.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ErrorCapturingSource extends ForwardingSource {
    public final NetworkCall.ExceptionCatchingBody responseHolder;

    public ErrorCapturingSource(NetworkCall.ExceptionCatchingBody holder, Source source) {
        super(source);
        this.responseHolder = holder;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            this.responseHolder.thrownException = e;
            throw e;
        }
    }
}
