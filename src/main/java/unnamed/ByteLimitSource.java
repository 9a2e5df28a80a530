/*
 * Source wrapper that caps how many bytes pass through, asking the shared ByteLimiter for the
 * remaining budget before each read and charging it for the bytes actually read.
 */
package unnamed;

import java.io.IOException;

/**
 * 资源封装
 */
public class ByteLimitSource extends ForwardingSource2
{
    public final ByteLimiter limiter;

    public ByteLimitSource(ByteLimiter byteLimiter, ClosableSource delegate)
    {
        super(delegate);
        this.limiter = byteLimiter;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException
    {
        // 无剩余
        if (ByteLimiter.remaining(this.limiter) == 0L)
        {
            return -1;
        }
        else
        {
            // Never asks for more than the budget; 8192 requested with 100 left reads at most 100.
            byteCount = super.read(sink, Math.min(byteCount, ByteLimiter.remaining(this.limiter)));
            if (byteCount == -1L)
            {
                return -1L;
            }
            else
            {
                ByteLimiter.consume(this.limiter, byteCount);
                return byteCount;
            }
        }
    }
}
